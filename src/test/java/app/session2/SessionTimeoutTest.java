/*
 * Robolectric test of the session timeout: an immediate pause and resume starts no session, while
 * a resume after the stored time is set back 31 s starts one.
 */
package app.session2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import events.EventsFile;

@RunWith(RobolectricTestRunner.class)
public class SessionTimeoutTest {

    @Test
    public void onlyAResumeMoreThanThirtySecondsAfterThePauseStartsANewSession() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Empties the events file so only events from the resumes below are counted.
        EventsFile.flushAndRead();

        controller.pause().resume();
        assertEquals(0, SessionCycleTest.newSessions(EventsFile.flushAndRead()));

        controller.pause();
        // Setting this stored time 31 000 ms into the past makes the gap exceed 30 s without
        // waiting.
        AppSessionTracker.putLong("", System.currentTimeMillis() - 31_000);
        controller.resume();
        assertEquals(1, SessionCycleTest.newSessions(EventsFile.flushAndRead()));
    }
}
