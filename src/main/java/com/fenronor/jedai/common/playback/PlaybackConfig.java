/*
 * Carries playback settings: whether playback mode is on, an optional data URI, and a start and
 * end time window. It is Parcelable, so it can cross Android process or component boundaries. The
 * constructor that reads a Parcel rebuilds the fields in the same order that writeToParcel writes
 * them.
 */
package com.fenronor.jedai.common.playback;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaybackConfig implements Parcelable {
    private boolean mIsPlaybackMode;

    private String mDataUri;

    private long mStartTime = 0;
    /**
     * The default window runs from 0 to Long.MAX_VALUE. The one- and two-argument constructors
     * keep these defaults, so the window has no effective upper limit.
     */
    private long mEndTime = Long.MAX_VALUE;

    public PlaybackConfig(boolean isPlaybackMode) {
        // Delegating with a null URI leaves mDataUri null; getDataUri then returns null.
        this(isPlaybackMode,null);
    }

    public PlaybackConfig(boolean isPlaybackMode, String dataUri) {
        mIsPlaybackMode = isPlaybackMode;
        mDataUri = dataUri;
    }

    public PlaybackConfig(boolean isPlaybackMode, String dataUri, long startTime, long endTime) {
        mIsPlaybackMode = isPlaybackMode;
        mDataUri = dataUri;
        mStartTime=startTime;
        mEndTime=endTime;
    }

    public String getDataUri() {
        return mDataUri;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public boolean isPlaybackMode() {
        return mIsPlaybackMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the read order in PlaybackConfig(Parcel). Reordering
        // either side would hand values to the wrong fields. The boolean goes out as a single
        // byte, 1 or 0.
        dest.writeByte((byte) (this.mIsPlaybackMode ? 1 : 0));
        dest.writeString(this.mDataUri);
        dest.writeLong(this.mStartTime);
        dest.writeLong(this.mEndTime);
    }

    protected PlaybackConfig(Parcel in) {
        // Any non-zero byte reads back as true, matching the 1 written for true.
        this.mIsPlaybackMode = in.readByte() != 0;
        this.mDataUri = in.readString();
        this.mStartTime = in.readLong();
        this.mEndTime = in.readLong();
    }

    /**
     * Android looks up this static CREATOR field to rebuild PlaybackConfig objects from a Parcel.
     */
    public static final Parcelable.Creator<PlaybackConfig> CREATOR = new Parcelable.Creator<PlaybackConfig>() {
        @Override
        public PlaybackConfig createFromParcel(Parcel source) {
            return new PlaybackConfig(source);
        }

        @Override
        public PlaybackConfig[] newArray(int size) {
            return new PlaybackConfig[size];
        }
    };
}
