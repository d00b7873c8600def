package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.activity.Activity;

/** Keeps the activities seen so far: the last one recorded (UserStateImpl's last activity). */
public interface ActivityTracker {
    Activity getLastActivity();
}
