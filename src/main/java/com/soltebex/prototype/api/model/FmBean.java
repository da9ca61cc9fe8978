/*
 * A radio programme that is Parcelable, so it can go into an Intent or Bundle. The Parcel carries
 * five fields, fmId, title, dgUrl, playCount and playUrl, and leaves out playing.
 */
package com.soltebex.prototype.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A radio programme.
 */
public class FmBean implements Parcelable {
    private String fmId;
    private String title;
    private String dgUrl;
    private int playCount;
    private String playUrl;
    /** whether this programme is the one playing; not sent by the server */
    private boolean playing;

    /**
     * Leaves strings null, playCount 0 and playing false.
     */
    public FmBean() {
    }

    /**
     * Reads in writeToParcel's order. playCount is the fourth value and is read as an int, so a
     * change of order or type on one side must be mirrored on the other.
     */
    protected FmBean(Parcel in) {
        fmId = in.readString();
        title = in.readString();
        dgUrl = in.readString();
        playCount = in.readInt();
        playUrl = in.readString();
    }

    public static final Creator<FmBean> CREATOR = new Creator<FmBean>() {
        @Override
        public FmBean createFromParcel(Parcel in) {
            return new FmBean(in);
        }

        @Override
        public FmBean[] newArray(int size) {
            return new FmBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // playing is not written, so a copy rebuilt from the Parcel has it false.
        dest.writeString(fmId);
        dest.writeString(title);
        dest.writeString(dgUrl);
        dest.writeInt(playCount);
        dest.writeString(playUrl);
    }

    public String getFmId() {
        return fmId;
    }

    public String getTitle() {
        return title;
    }

    public String getDgUrl() {
        return dgUrl;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public boolean isPlaying() {
        return playing;
    }
}
