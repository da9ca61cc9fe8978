package com.soltebex.prototype.baselibrary.flags;

/**
 * Posted when an account was registered, with what the user typed, so that login can follow.
 */
public class RegisterEvent {
    private final String username;
    private final String password;

    public RegisterEvent(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
