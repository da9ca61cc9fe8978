/*
 * Posted on the default EventBus by RecordingService when a recording stops: the recorded file and
 * its length in milliseconds.
 */
package com.soltebex.prototype.feature.record.event;

public class RecordFinishedEvent {

    private final String filePath;
    private final long duration;

    public RecordFinishedEvent(String filePath, long duration) {
        this.filePath = filePath;
        this.duration = duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDuration() {
        return duration;
    }
}
