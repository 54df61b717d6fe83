/*
 * Robolectric tests of MediationManager: SDK set-up from a params Bundle, the lazily loaded native
 * ad, and the retried user-id step. The manager is an anonymous subclass whose applyUserIdentifier
 * counts every call before delegating, so retries the manager schedules show up in userIdTries.
 * Tests step the main looper by hand to pin the retry timing.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.device.PreferenceStore;
import core.AppContext;
import core.AppHandler;

@RunWith(RobolectricTestRunner.class)
public class MediationManagerTest {
    private final RecordingListener listener = new RecordingListener();
    /**
     * Counts direct calls and scheduled retries alike, since both go through the override.
     */
    private int userIdTries = 0;

    private final MediationManager manager = new MediationManager() {
        @Override
        public void applyUserIdentifier() {
            userIdTries++;
            super.applyUserIdentifier();
        }
    };

    private static AppLovinSdkSettings settings() {
        return AppLovinSdk.getInstance(AppContext.instance().getContext()).getSettings();
    }

    /**
     * Passes the value through the Bundle, maps one native ad unit, then idles so the posted
     * set-up finishes.
     */
    private void initialize(String sdkKey) {
        Bundle params = new Bundle();
        // Every hidden key is "": the SDK key, the privacy and terms links and every ad unit id read the same entry.
        params.putString("", sdkKey);
        manager.initialize(params, Collections.singletonMap("", "native-unit"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void initializeSetsUpTheSdk() {
        // A URL is used as the key, so the privacy and terms links, read from the same entry,
        // parse to that URI.
        initialize("https://example.com/init");

        AppLovinSdkSettings settings = settings();
        assertTrue(settings.getTermsAndPrivacyPolicyFlowSettings().isEnabled());
        assertEquals(Uri.parse("https://example.com/init"), settings.getTermsAndPrivacyPolicyFlowSettings().getPrivacyPolicyUri());
        assertEquals(Uri.parse("https://example.com/init"), settings.getTermsAndPrivacyPolicyFlowSettings().getTermsOfServiceUri());
        // Verbose logging follows the debuggable flag that AppHandler.isDebugBuild reads.
        assertEquals(AppHandler.isDebugBuild(), settings.isVerboseLoggingEnabled());
        assertTrue(AppLovinSdk.getInstance(AppContext.instance().getContext()).isInitialized());
    }

    @Test
    public void showsAndHidesTheLazyNativeAd() {
        // An array so the lambda can set it; the listener is set before initialize so the
        // completion reaches it.
        boolean[] told = {false};
        manager.setAdEventListener(listener);
        manager.setListener(() -> told[0] = true);
        initialize("sdk-key");
        assertTrue(told[0]);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.attachActivity(activity);
        ShadowLooper.idleMainLooper();
        // Lazy: nothing loads before the first show.
        assertEquals(Arrays.asList("requested"), listener.calls);

        // The native ad with id 1 is placed at x 40, y 60; hideNativeAd takes the same id.
        manager.showNativeAd(activity, 1, 40, 60);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("requested", "loaded", "displayed"), listener.calls);

        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = content.getChildAt(content.getChildCount() - 1);
        assertEquals(40f, view.getX(), 0f);
        assertEquals(60f, view.getY(), 0f);

        manager.hideNativeAd(1);
        // Hiding detaches the view from its parent.
        assertNull(view.getParent());
    }

    @Test
    public void userIdIsRetriedEveryTwoSecondsUpToThirtyTimes() {
        // The first call counts 1; each retry follows 2000 ms later.
        manager.applyUserIdentifier();

        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Example: after 1999 ms the count is still 1, and the next 1 ms makes it 2; this repeats
        // up to 30.
        for (int tries = 2; tries <= 30; tries++) {
            looper.idleFor(Duration.ofMillis(1999));
            assertEquals(tries - 1, userIdTries);
            looper.idleFor(Duration.ofMillis(1));
            assertEquals(tries, userIdTries);
        }
        // A further minute adds nothing, so 30 calls is the cap.
        looper.idleFor(Duration.ofMinutes(1));
        assertEquals(30, userIdTries);
    }

    @Test
    public void storedInstallTimeBecomesTheUserId() {
        // The start's posted attribution answers read key "" as a string: let them run first.
        ShadowLooper.idleMainLooper();
        // commit() writes before the call below reads the value.
        PreferenceStore.getPreferences().edit().putLong("", 1700000000000L).commit();

        manager.applyUserIdentifier();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        // The stored long becomes the user id as its decimal string, and one call is enough, so no
        // retry follows.
        assertEquals("1700000000000", settings().getUserIdentifier());
        assertEquals(1, userIdTries);
    }
}
