/*
 * A company picked in a company picker (CompanyListFragment, CompanyListtwoFragment), posted on the
 * default EventBus. The reset row sends id "0" with the name 重置. The third value is extra text the
 * pickers leave empty.
 */
package com.soltebex.prototype.feature.filter.event;

public class CompanyChooseEvent {

    private final String id;
    private final String name;
    private final String extra;

    public CompanyChooseEvent(String id, String name, String extra) {
        this.id = id;
        this.name = name;
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
