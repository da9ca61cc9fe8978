/*
 * Stand-in for the Jitsi Meet SDK's JitsiMeetConferenceOptions (no registry serves the SDK; the
 * real one is React Native and WebRTC): the meeting server, room and feature flags of a meeting.
 * Options not set here come from JitsiMeet's defaults.
 */
package org.jitsi.meet.sdk;

import android.os.Bundle;

import java.net.URL;

public class JitsiMeetConferenceOptions {
    private final URL serverURL;
    private final String room;
    private final Boolean welcomePageEnabled;
    private final Bundle featureFlags;

    private JitsiMeetConferenceOptions(Builder builder) {
        serverURL = builder.serverURL;
        room = builder.room;
        welcomePageEnabled = builder.welcomePageEnabled;
        featureFlags = builder.featureFlags;
    }

    public URL getServerURL() {
        return serverURL;
    }

    public String getRoom() {
        return room;
    }

    public Boolean getWelcomePageEnabled() {
        return welcomePageEnabled;
    }

    public Bundle getFeatureFlags() {
        return featureFlags;
    }

    public static class Builder {
        private URL serverURL;
        private String room;
        private Boolean welcomePageEnabled;
        private final Bundle featureFlags = new Bundle();

        public Builder setServerURL(URL serverURL) {
            this.serverURL = serverURL;
            return this;
        }

        /**
         * A room name, or the full URL of a meeting.
         */
        public Builder setRoom(String room) {
            this.room = room;
            return this;
        }

        public Builder setWelcomePageEnabled(boolean enabled) {
            this.welcomePageEnabled = enabled;
            return this;
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            featureFlags.putBoolean(flag, value);
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(this);
        }
    }
}
