/*
 * Robolectric test of session tracking: it drives a plain Activity through setup, pause and stop,
 * moves main-looper time forward, then counts session starts and session_duration events in the
 * events file.
 */
package app.session2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import app.session.SessionManager;
import events.EventsFile;

@RunWith(RobolectricTestRunner.class)
public class SessionCycleTest {

    /**
     * Counts matching events without a params key; SessionTimeoutTest reuses it to count new
     * sessions.
     */
    static int newSessions(List<JSONObject> events) {
        int count = 0;
        for (JSONObject event : EventsFile.named(events, "")) {
            count += event.has("params") ? 0 : 1;
        }
        return count;
    }

    @Test
    public void resumeHeartbeatUpdateAndStopEndInTheEventsFile() throws Exception {
        // Runs the startup work queued on the main looper, then flushes and empties the file so
        // the counts below start at zero.
        shadowOf(Looper.getMainLooper()).idle();
        EventsFile.flushAndRead();

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Moves looper time 30 s forward; the last assertion expects 30000 ms as the first
        // session_duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        SessionManager.getInstance().updateId("adid", "id-1");
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop();

        // the stop flushed the kept events: read the file as it is
        List<JSONObject> events = EventsFile.read();
        assertEquals(1, newSessions(events));
        List<JSONObject> durations = EventsFile.named(events, "session_duration");
        assertEquals(3, durations.size());
        assertEquals(30_000, durations.get(0).getJSONObject("params").getLong("duration"));
    }
}
