/*
 * Callback that receives playback progress as a timestamp and percentage, plus state changes.
 */
package com.fenronor.jedai.common.playback;

public interface PlaybackStateListener {
    void onPlaybackProgress(long currentTimestamp, int percentage);
    void onStateChange(@PlaybackState int playbackState);
}
