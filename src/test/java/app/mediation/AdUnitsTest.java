/*
 * Robolectric tests of the rewarded, interstitial and banner adapters, built directly and driven
 * through attach, load and show on a live activity. A RecordingListener collects callback names in
 * order, so each test asserts the whole sequence, including the reload that follows a hidden ad.
 * The last test feeds load failures into an adapter's ad listener and steps the main looper clock
 * to pin the retry delays.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxError;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.banner.BannerAdapter;
import app.interstitial.InterstitialAdapter;
import app.rewarded.RewardedAdapter;
import events.EventsFile;

// Each format made as MediationManager makes it, and run directly.
@RunWith(RobolectricTestRunner.class)
public class AdUnitsTest {
    /**
     * Fresh for each test, since JUnit creates a new instance per test method.
     */
    private final RecordingListener listener = new RecordingListener();
    private Activity activity;

    @Before
    public void setUp() {
        // The start's posted attribution answers read key "" as a string: let them run before a session stores a long there.
        ShadowLooper.idleMainLooper();
        // A resumed activity whose content view receives the ad views.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void attachAndLoad(AdUnitBase unit) {
        unit.attach(activity);
        unit.loadBid();
        // Delivers the posted load callbacks before the caller asserts on readiness.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void rewardedShowsRewardsPaysHidesAndReloads() throws Exception {
        // With a network key and slot uuid the APS bid comes first; it fails here, then MAX loads.
        RewardedAdapter rewarded = new RewardedAdapter("", "rewarded-unit", "network-key", "slot-uuid", listener);
        attachAndLoad(rewarded);
        // Ready only once the MAX load has succeeded after the failed bid.
        assertTrue(rewarded.isAdReady());

        rewarded.show(activity, "level-end");
        ShadowLooper.idleMainLooper();

        // Hiding starts a new request and load, which is why the ad is ready again below.
        assertEquals(Arrays.asList("requested", "loaded", "displayed", "rewarded", "revenue", "hidden", "requested", "loaded"), listener.calls);
        assertEquals("rewarded-unit", listener.last.getAdUnitId());
        assertEquals("level-end", listener.last.getShowPlacement());
        assertTrue(rewarded.isAdReady());
        // the paid revenue (0 here) is added up and the total reported when the ad hides
        assertEquals(0.0, EventsFile.named(EventsFile.flushAndRead(), "ad_revenue").get(0)
                .getJSONObject("params").getDouble("total"), 0);
    }

    @Test
    public void interstitialShows() {
        // With no network key or slot uuid this sequence has no bid step and, unlike rewarded, no
        // rewarded entry.
        InterstitialAdapter interstitial = new InterstitialAdapter("", "interstitial-unit", null, null, listener);
        attachAndLoad(interstitial);

        interstitial.show(activity, "menu");
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("requested", "loaded", "displayed", "revenue", "hidden", "requested", "loaded"), listener.calls);
    }

    @Test
    public void bannerShowsAtItsDataPlace() {
        BannerAdapter banner = new BannerAdapter("", "banner-unit", null, null, listener);
        attachAndLoad(banner);
        assertTrue(banner.isAdReady());

        // The array is read as x, y, width and height: 10, 20, 300 and 50.
        banner.setData(new JSONArray().put(10).put(20).put(300).put(50));
        banner.show(activity, "bottom");

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is expected as the content view's last child.
        View view = content.getChildAt(content.getChildCount() - 1);
        assertEquals(10f, view.getX(), 0f);
        assertEquals(20f, view.getY(), 0f);
        assertEquals(300, view.getLayoutParams().width);
        assertEquals(50, view.getLayoutParams().height);
    }

    @Test
    public void failedLoadRetriesWithCappedBackoff() {
        InterstitialAdapter interstitial = new InterstitialAdapter("", "interstitial-unit", null, null, listener);
        interstitial.attach(activity);

        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The delay doubles from 1 s with each failure and stops at 256 s, so the tenth wait
        // equals the ninth; the retry loads in between do not reset it.
        for (long seconds : new long[]{1, 2, 4, 8, 16, 32, 64, 128, 256, 256}) {
            int loads = listener.count("loaded");
            interstitial.adListener.onAdLoadFailed("interstitial-unit", new MaxError(204, "no fill"));

            // 1 ms short of the delay no retry has loaded yet; the last 1 ms lets exactly one load
            // run.
            looper.idleFor(Duration.ofSeconds(seconds).minusMillis(1));
            assertEquals(loads, listener.count("loaded"));
            looper.idleFor(Duration.ofMillis(1));
            assertEquals(loads + 1, listener.count("loaded"));
        }
        // Each injected failure is reported once, ten in all.
        assertEquals(10, listener.count("failed"));
    }
}
