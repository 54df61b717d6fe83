/*
 * Test double for the ad event listener: every callback appends its name to calls and keeps its
 * AdInfo in last, so a test can check which callbacks came and how often.
 */
package app.mediation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.AdEventListener;
import app.ads.AdInfo;

// Records the callbacks an ad unit hands its caller, by name.
class RecordingListener implements AdEventListener {
    final List<String> calls = new ArrayList<>();
    AdInfo last;

    /**
     * Counts exact matches, so two "loaded" entries give 2 and a name never recorded gives 0.
     */
    int count(String call) {
        return Collections.frequency(calls, call);
    }

    private void record(String call, AdInfo info) {
        calls.add(call);
        last = info;
    }

    public void onAdRequested(AdInfo info) { record("requested", info); }

    public void onAdLoaded(AdInfo info) { record("loaded", info); }

    /**
     * A failure carries no AdInfo, so last becomes null.
     */
    public void onAdLoadFailed(String slot, int code, String message) { record("failed", null); }

    public void onAdDisplayed(AdInfo info) { record("displayed", info); }

    public void onAdClicked(AdInfo info) { record("clicked", info); }

    public void onUserRewarded(AdInfo info) { record("rewarded", info); }

    public void onAdRevenuePaid(AdInfo info) { record("revenue", info); }

    public void onAdHidden(AdInfo info) { record("hidden", info); }
}
