/*
 * Defines the integer playback state codes, from idle to error; the annotation itself is kept only
 * in source.
 */
package com.fenronor.jedai.common.playback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlaybackState {
    int STATE_IDLE = 0;
    int STATE_PLAYBACK = 1;
    int STATE_FINISHED = 2;
    int STATE_ERROR = 3;
}
