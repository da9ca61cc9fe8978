/*
 * A label picked in the label picker (CompanyListtwoFragment), posted on the default EventBus. The
 * picker sends the label name as the third value and leaves the second empty, so getName falls
 * back to the label name when no name was given.
 */
package com.soltebex.prototype.feature.filter.event;

public class LabelChooseEvent {

    private final String id;
    private final String name;
    private final String labelName;

    public LabelChooseEvent(String id, String name, String labelName) {
        this.id = id;
        this.name = name;
        this.labelName = labelName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name == null || name.isEmpty() ? labelName : name;
    }
}
