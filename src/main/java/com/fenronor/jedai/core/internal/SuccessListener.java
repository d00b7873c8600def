package com.fenronor.jedai.core.internal;

/** A listener a ListenerHost is given for success (also handed to ScheduledReportsManager by FinestFactory). */
public interface SuccessListener {
}
