/*
 * Listener registry that receives activity transition events from the Google Play services
 * location API. For each event it records the activity type, whether it was entered and the
 * elapsed time in the Dispatcher, then logs them at fine level. It then schedules delivery of the
 * raw event to every registered entry by posting an EventLoggingNotifierTask to that entry's own
 * handler. A single callback is created per notifier and handed out by getListener.
 */
package com.fenronor.jedai.core.internal;

import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import com.fenronor.jedai.common.activity.ActivityEvent;
import com.fenronor.jedai.core.logger.JedAILogger;

import java.util.Iterator;

public class EventLoggingNotifier extends ListenerRegistry {
    private static final JedAILogger LOGGER = JedAILogger.getLogger(EventLoggingNotifier.class);
    /**
     * getListener returns this same instance on every call, so all sources feed the one callback
     * that fans out to entries.
     */
    public final ResultCallback resultCallback;

    public EventLoggingNotifier(Dispatcher dispatcher) {
        super(dispatcher);
        this.resultCallback = new ResultCallback() {
            private static long KEY = -1570624962774311110L;
            private static int counter = 1;
            private static int index;
            private static char[] ENCODED = {};

            // Decodes a string from the encoded table.
            private static String decode(int offset, char key, int length) {
                String decoded;
                // DecodeState.position is a static cursor that GeofenceVisitRecord's decode also
                // uses, so the loop must hold the shared lock to stop concurrent calls from
                // corrupting each other's position.
                synchronized (DecodeState.LOCK) {
                    char[] chars = new char[length];
                    DecodeState.position = 0;
                    while (true) {
                        int current = DecodeState.position;
                        if (current >= length) {
                            decoded = new String(chars);
                            break;
                        }
                        chars[DecodeState.position] = (char) (ENCODED[offset + DecodeState.position] ^ (DecodeState.position * KEY) ^ key);
                        DecodeState.position++;
                    }
                }
                return decoded;
            }

            @Override
            public final void onResult(com.google.android.gms.location.ActivityTransitionEvent event) {
                int activity = event.getActivityType();
                boolean entered;
                // Transition type 0 counts as entering the activity, and any other value counts as
                // exiting it.
                if (event.getTransitionType() == 0) {
                    index = (counter + 99) % 128;
                    entered = true;
                } else {
                    entered = false;
                }
                long time = event.getElapsedRealTimeNanos();
                // The Dispatcher is updated before any task is posted, so listeners that run later
                // already see state that reflects this event.
                EventLoggingNotifier.this.dispatcher.setState(activity, entered, time);
                EventLoggingNotifier.LOGGER.fine(decode(ExpandableListView.getPackedPositionGroup(0L), (char) (-16777216 - Color.rgb(0, 0, 0)), MotionEvent.axisFromString("") + 80).intern(), ActivityEvent.activityToString(ActivityTypes.fromValue(activity)), Boolean.valueOf(entered), Long.valueOf(time));
                Iterator iterator = EventLoggingNotifier.this.entries.iterator();
                index = (counter + 23) % 128;
                // Each entry gets its own task on its own handler, so listener callbacks run
                // asynchronously on that handler's thread. A slow listener does not block the
                // others or the caller.
                while (iterator.hasNext()) {
                    PrioritizedEntry entry = (PrioritizedEntry) iterator.next();
                    entry.handler.post(new EventLoggingNotifierTask(entry, event));
                }
            }
        };
    }

    @Override
    public final Object getListener() {
        return this.resultCallback;
    }
}
