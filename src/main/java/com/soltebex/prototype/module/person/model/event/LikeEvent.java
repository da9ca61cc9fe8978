package com.soltebex.prototype.module.person.model.event;

/**
 * Posted when the user adds or removes a favourite, so that the favourite lists reload; type is
 * the kind of thing (0 expert or activity, 1 lesson, 2 article).
 */
public class LikeEvent {
    private final int type;

    public LikeEvent(int type) {
        this.type = type;
    }
}
