package com.fenronor.jedai.core.internal;

/** The trigger engine that {@link ActivityResolver} hands into a {@link ResolvedActivity}. No caller calls a member of it. */
public interface TriggerEngine {
}
