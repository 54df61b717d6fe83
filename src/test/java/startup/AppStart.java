package startup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import app.mediation.MediationManager;
import events.EventsFile;

// Starts the app in its host, Robolectric: `mvn -B -q test -Dtest=AppStart`.
// The host's part only: the app starts from its manifest, one plain Activity is resumed, paused and
// stopped, the ad mediation is called as a game calls it, and the app's events file is printed.
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();

        MediationManager mediation = new MediationManager();
        mediation.setListener(() -> System.out.println("mediation initialized"));
        Bundle params = new Bundle();
        params.putString("", "sample-sdk-key");
        mediation.initialize(params, Collections.singletonMap("", "sample-native-unit"));
        shadowOf(Looper.getMainLooper()).idle();
        mediation.attachActivity(activity);
        mediation.showNativeAd(activity, 1, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        mediation.hideNativeAd(1);

        controller.pause().stop();
        for (JSONObject event : EventsFile.read()) {
            System.out.println(event);
        }
    }
}
