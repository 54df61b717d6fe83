/*
 * Robolectric tests of the Adjust attribution set-up made by the app's Application: the config and
 * session sent at launch, the attribution-changed and failure listeners, third-party sharing on
 * foreground, and the stored-adid path. Each test idles the main looper so work posted during
 * start has run, and drains the events file so assertions see only what the test itself causes.
 * The listeners are taken from the config Adjust returns and called directly with hand-built
 * responses.
 */
package app.attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustThirdPartySharing;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;

import app.device.PreferenceStore;
import events.EventsFile;

// The app is started from its manifest before each test.
@RunWith(RobolectricTestRunner.class)
public class AttributionTest {

    /**
     * Runs the posted start work, discards the events it logged and returns the config the app
     * passed to Adjust.
     */
    private static AdjustConfig startedConfig() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        EventsFile.flushAndRead();
        return Adjust.getConfig();
    }

    @Test
    public void startConfiguresTheServiceAndSendsTheSession() throws Exception {
        // Start work is posted to the main looper, so the config exists only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        AdjustConfig config = Adjust.getConfig();
        assertEquals("sampleadjusttoken", config.getAppToken());
        assertTrue(Adjust.getGlobalCallbackParameters().containsKey(""));
        // The launch sharing carries two granular options; the foreground test expects three.
        assertEquals(2, last(Adjust.getThirdPartySharings()).getGranularOptions().size());

        List<JSONObject> events = EventsFile.flushAndRead();
        assertEquals(Adjust.SDK_VERSION, EventsFile.named(events, "session").get(0).getJSONObject("params").getString(""));
    }

    @Test
    public void attributionChangedIsLoggedAndSaved() throws Exception {
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "organic";
        attribution.costCurrency = "EUR";
        AdjustConfig config = startedConfig();
        // At least 5 ms pass after start, so the time spent asserted below must be 5 or more.
        Thread.sleep(5);
        config.getOnAttributionChangedListener().onAttributionChanged(attribution);

        // every hidden key is "": the time spent is the last field written, and it is stored under the
        // key that the stored id is then read from as a String, so the path ends in a reported exception
        List<JSONObject> events = EventsFile.flushAndRead();
        assertTrue(EventsFile.named(events, "").get(0).getJSONObject("params").getLong("") >= 5);
        assertTrue(PreferenceStore.getPreferences().getLong("", 0) >= 5);
        assertTrue(EventsFile.named(events, "exception").get(0).getJSONObject("params")
                .getString("stack_trace").startsWith("java.lang.ClassCastException"));
    }

    @Test
    public void trackingFailuresAreRecorded() throws Exception {
        AdjustConfig config = startedConfig();
        // Drained again, so the size check below counts only the two failures.
        EventsFile.flushAndRead();
        AdjustSessionFailure sessionFailure = new AdjustSessionFailure();
        sessionFailure.message = "session failed";
        sessionFailure.willRetry = true;
        config.getOnSessionTrackingFailedListener().onSessionTrackingFailed(sessionFailure);
        AdjustEventFailure eventFailure = new AdjustEventFailure();
        eventFailure.message = "event failed";
        eventFailure.eventToken = "abc123";
        config.getOnEventTrackingFailedListener().onEventTrackingFailed(eventFailure);

        List<JSONObject> events = EventsFile.flushAndRead();
        // One event per failure, in call order: the session failure first, then the event failure.
        assertEquals(2, events.size());
        JSONObject session = events.get(0).getJSONObject("params");
        assertEquals("session failed", session.getString("message"));
        assertTrue(session.getBoolean("will_retry"));
        assertEquals("abc123", events.get(1).getJSONObject("params").getString("event_token"));
    }

    @Test
    public void foregroundSendsThirdPartySharingWithStoredConsent() throws Exception {
        startedConfig();
        // Stored consent value that the foreground sharing is expected to carry.
        AdjustTracker.saveInt("", 1);
        int before = Adjust.getThirdPartySharings().size();

        // setup() drives the activity through create, start and resume, which is expected to send
        // a new sharing.
        Robolectric.buildActivity(Activity.class).setup();

        assertTrue(Adjust.getThirdPartySharings().size() > before);
        List<String[]> options = last(Adjust.getThirdPartySharings()).getGranularOptions();
        assertEquals(3, options.size());
        // The stored 1 shows up as the third element of the first option.
        assertEquals("1", options.get(0)[2]);
    }

    @Test
    public void storedAdidMakesTheTrackerReady() throws Exception {
        startedConfig();
        AdjustTracker.saveString("", "stored-adid");
        // An array so the lambda can change the count; it must end at exactly one call.
        int[] ready = {0};
        AdjustTracker tracker = new AdjustTracker.Builder().withAppToken("sampleadjusttoken")
                .withListener(() -> ready[0]++).build();

        // every hidden key is "": the launch path reads a long under the stored id's key first, so the
        // stored-id branch is entered directly
        Method fetchAdid = AdjustTracker.class.getDeclaredMethod("fetchAdid");
        // Reached by reflection with access checks turned off; idling then runs anything it posted
        // before the count is checked.
        fetchAdid.setAccessible(true);
        fetchAdid.invoke(tracker);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ready[0]);
    }

    @Test
    public void emptyTokenStartsNothing() throws Exception {
        AdjustConfig config = startedConfig();
        new AdjustTracker.Builder().withAppToken("").build().start();
        assertNotNull(config);
        // Identity check: a start with an empty token must not replace the config Adjust already
        // holds.
        assertTrue(config == Adjust.getConfig());
    }

    /**
     * Throws IndexOutOfBoundsException when no sharing was sent.
     */
    private static AdjustThirdPartySharing last(List<AdjustThirdPartySharing> sharings) {
        return sharings.get(sharings.size() - 1);
    }
}
