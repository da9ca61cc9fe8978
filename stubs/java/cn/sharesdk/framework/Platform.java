/*
 * Stand-in for ShareSDK's Platform: where a share went. The stand-in shares through the system's
 * share sheet, one platform named "System".
 */
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_SHARE = 9;
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
