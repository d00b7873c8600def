package com.fenronor.jedai.core.internal;

/** The activity recognition API a {@link TimerFactoryImpl} hands to each {@link TransitionTimer}. No caller calls a member of it. */
public interface ActivityRecognitionApi {
}
