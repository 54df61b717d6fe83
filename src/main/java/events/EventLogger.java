/*
 * Buffers named, timestamped JSON events in memory and appends them to a JSON-lines file in the
 * app's files directory on flush. logEvent and flush share one list under the instance lock, so
 * events logged from any thread are written in logging order. Nothing reaches disk until flush is
 * called, and flush needs AppContext to hold a context.
 */
package events;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.AnalyticsLogger;
import core.AppContext;

public class EventLogger {
    public static final String EVENTS_FILE = "events.jsonl";
    private static final String TAG = "EventLogger";
    private static final EventLogger INSTANCE = new EventLogger();

    /**
     * Pending events, touched only inside the synchronized methods.
     */
    private final List<JSONObject> events = new ArrayList<>();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    // keeps the event until the next flush; params may be null
    public synchronized void logEvent(String name, JSONObject params) {
        // A JSONException drops this event and goes to AnalyticsLogger.warn instead of reaching
        // the caller.
        try {
            JSONObject event = new JSONObject();
            event.put("name", name);
            // Milliseconds since the epoch at logging time, not at flush time.
            event.put("time", System.currentTimeMillis());
            if (params != null) {
                event.put("params", params);
            }
            events.add(event);
        } catch (JSONException e) {
            AnalyticsLogger.warn(TAG, e.toString());
        }
    }

    // appends the kept events to the events file, one JSON object a line
    public synchronized void flush() {
        // Returns early, so an empty buffer never opens or creates the file.
        if (events.isEmpty()) {
            return;
        }
        File file = new File(AppContext.instance().getContext().getFilesDir(), EVENTS_FILE);
        // Append mode keeps lines from earlier flushes; try-with-resources closes the writer on
        // both paths.
        try (Writer out = new FileWriter(file, true)) {
            for (JSONObject event : events) {
                out.write(event.toString());
                out.write('\n');
            }
            // Cleared only after every event was written; if a write throws, the list is left as
            // it was.
            events.clear();
        } catch (IOException e) {
            AnalyticsLogger.warn(TAG, e.toString());
        }
    }
}
