package events;

import app.events.EventsStorage;
import app.support.Logger2;

import com.google.gson.Gson;
import com.dorviria.heartbeat.time.NtpSnapshot;
import com.dorviria.model.BasicEvent;

import java.util.ArrayList;

/**
 * Records the app's events: each posted event is stamped with the current time provider's time
 * and its JSON handed to {@link EventsStorage#saveEvent}. Events the storage could not write are kept
 * and dumped to the no-NTP file once a time provider is set.
 */
public class EventBus {
    private static EventBus instance;

    private final Gson gson = new Gson();
    private final ArrayList<String> unsavedEvents = new ArrayList<>();
    private NtpSnapshot timeProvider;

    private EventBus() {
    }

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    /**
     * @param provider     the time source events are stamped with from now on
     * @param dumpUnsaved  true to write the events kept so far to the no-NTP file
     */
    public void setTimeProvider(NtpSnapshot provider, boolean dumpUnsaved) {
        ArrayList<String> toDump = null;
        synchronized (this) {
            this.timeProvider = provider;
            if (dumpUnsaved && !unsavedEvents.isEmpty()) {
                toDump = new ArrayList<>(unsavedEvents);
                unsavedEvents.clear();
            }
        }
        Logger2.info("EventBus", "Time provider: " + (provider != null ? provider.getName() : "none"));
        if (toDump != null) {
            EventsStorage.getInstance().dumpNoNtpEvents(toDump);
        }
    }

    public void post(BasicEvent event) {
        if (event == null) {
            return;
        }
        NtpSnapshot provider;
        synchronized (this) {
            provider = this.timeProvider;
        }
        if (provider != null) {
            event.setTime(provider.getTime(), provider.getName());
        } else {
            event.setTime(System.currentTimeMillis(), "No");
        }
        final String json = gson.toJson(event);
        Logger2.debug("EventBus", "post " + event.getType());
        EventsStorage.getInstance().saveEvent(json, success -> onSaved(json, success));
    }

    /**
     * Posts the event and sends the events files right away.
     */
    public void send(BasicEvent event) {
        post(event);
        EventsStorage.getInstance().moveFiles();
        EventsStorage.getInstance().uploadFilesAsync(success -> Logger2.info("EventBus", "send: upload " + (success ? "done" : "failed")));
    }

    private void onSaved(String json, boolean success) {
        if (!success) {
            synchronized (this) {
                unsavedEvents.add(json);
            }
        }
    }
}
