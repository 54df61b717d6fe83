/*
 * Turns app signals into named events for EventLogger: an exception becomes an exception event
 * carrying its stack trace as text, session timings become a session_duration event with four
 * fields, and free-form tracking becomes an event named by the caller with one value field. JSON
 * errors are swallowed, so a failed build logs nothing.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.DeviceInfo;
import app.session.SessionManager;
import events.EventLogger;

public class AnalyticsManager {
    /**
     * Eagerly built single instance; the class keeps no state of its own.
     */
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public static SessionManager getSession() {
        return SessionManager.getInstance();
    }

    public void report(Exception exception) {
        log("exception", "stack_trace", DeviceInfo.stackTraceToString(exception));
    }

    public void reportDuration(String sessionId, long origin, long lastHeartbeat, long since) {
        try {
            JSONObject params = new JSONObject();
            params.put("session_id", sessionId);
            params.put("origin", origin);
            params.put("last_heartbeat", lastHeartbeat);
            params.put("duration", since);
            EventLogger.getInstance().logEvent("session_duration", params);
        } catch (JSONException ignored) {
        }
    }

    public void track(String name, String value) {
        log(name, "value", value);
    }

    private void log(String name, String key, String value) {
        try {
            EventLogger.getInstance().logEvent(name, new JSONObject().put(key, value));
        } catch (JSONException ignored) {
        }
    }
}
