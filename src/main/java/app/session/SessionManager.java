/*
 * Single app-wide session holder: it keeps named string fields in a JSON object, tells observers
 * of each field change, and counts started activities to tell them when the app enters the
 * foreground or background. trySendSession logs a copy of the fields, and the record methods
 * forward to AnalyticsManager or EventLogger. The fields object is guarded by its own lock, and
 * observers live in a copy-on-write list, so they can be added while others are being notified.
 */
package app.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import analytics.AnalyticsManager;
import events.EventLogger;

// The app's session: its fields, and its observers told when the app comes and goes.
public class SessionManager implements Application.ActivityLifecycleCallbacks {
    private static final SessionManager INSTANCE = new SessionManager();

    private final List<LifecycleListener> observers = new CopyOnWriteArrayList<>();
    private final JSONObject fields = new JSONObject();
    /**
     * Count of started but not yet stopped activities; only its steps from 0 to 1 and from 1 to 0
     * notify observers.
     */
    private int startedActivities = 0;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(LifecycleListener listener) {
        observers.add(listener);
    }

    public void updateId(String key, String id) {
        putField(key, id);
    }

    public void saveSdkVersion(String key, String version) {
        putField(key, version);
    }

    /**
     * The lock covers only the put; observers are told afterwards, outside the lock, even when put
     * throws and the field is left unchanged.
     */
    private void putField(String key, String value) {
        synchronized (fields) {
            try {
                fields.put(key, value);
            } catch (JSONException ignored) {
            }
        }
        for (LifecycleListener observer : observers) {
            observer.onUpdate();
        }
    }

    public void recordEvent(String name, String value) {
        AnalyticsManager.getInstance().track(name, value);
    }

    public void recordTrackingFailure(String kind, boolean willRetry, String adid, String message, String timestamp,
                                      String eventToken, String callbackId, JSONObject response) {
        try {
            JSONObject params = new JSONObject();
            params.put("will_retry", willRetry);
            params.put("adid", adid);
            params.put("message", message);
            params.put("timestamp", timestamp);
            params.put("event_token", eventToken);
            params.put("callback_id", callbackId);
            // org.json drops a key whose value is null, so null arguments are left out of the
            // event.
            params.put("response", response);
            EventLogger.getInstance().logEvent(kind, params);
        } catch (JSONException ignored) {
        }
    }

    // logs the session's fields as one event, once there are any
    public void trySendSession() {
        JSONObject session;
        synchronized (fields) {
            if (fields.length() == 0) {
                return;
            }
            try {
                // Copied by a string round trip while locked, so logging outside the lock cannot
                // see a later putField.
                session = new JSONObject(fields.toString());
            } catch (JSONException e) {
                return;
            }
        }
        EventLogger.getInstance().logEvent("session", session);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // For example, with two activities started, 0 to 1 fires onForeground and 1 to 2 fires
        // nothing.
        if (startedActivities++ == 0) {
            for (LifecycleListener observer : observers) {
                observer.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The > 0 check keeps a stop without a matching start from making the count negative; when
        // both activities stop, only the step from 1 to 0 fires onBackground.
        if (startedActivities > 0 && --startedActivities == 0) {
            for (LifecycleListener observer : observers) {
                observer.onBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
