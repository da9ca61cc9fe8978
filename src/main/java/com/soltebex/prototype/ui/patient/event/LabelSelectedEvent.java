/*
 * The choice a selection screen sends back on the default EventBus: the shown names, the ids
 * (comma separated when several were chosen) and the type of choice: 1 departments, 2 labels,
 * 3 a theme, 4 patients, 5 one department. A theme also carries its scale weight (1 = the test
 * costs points).
 */
package com.soltebex.prototype.ui.patient.event;

public class LabelSelectedEvent {

    private final String names;
    private final String ids;
    private final int type;
    private final int scaleWeigh;

    public LabelSelectedEvent(String names, String ids, int type) {
        this(names, ids, type, 0);
    }

    public LabelSelectedEvent(String names, String ids, int type, int scaleWeigh) {
        this.names = names;
        this.ids = ids;
        this.type = type;
        this.scaleWeigh = scaleWeigh;
    }

    public String getNames() {
        return names;
    }

    public String getIds() {
        return ids;
    }

    public int getType() {
        return type;
    }

    public int getScaleWeigh() {
        return scaleWeigh;
    }
}
