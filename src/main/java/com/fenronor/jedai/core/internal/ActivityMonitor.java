package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.activity.Activity;

/** Watches the user's activity: the one going on now (UserStateImpl's current activity). */
public interface ActivityMonitor {
    Activity getActivity();
}
