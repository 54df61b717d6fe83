/*
 * Base for an ad mediation backend: subclasses supply setup from a Bundle and a map of ad unit
 * ids, user identifier handling, and readiness checks and show calls for rewarded, interstitial,
 * banner and native ads. This class holds the shared event listener, and its retryRunnable lets a
 * backend run applyUserIdentifier again later by posting one Runnable.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

import org.json.JSONArray;

public abstract class MediationBase {
    protected int attempts = 0;

    protected AdEventListener adEventListener;

    /**
     * Replaces any earlier listener; null is stored as given.
     */
    public void setAdEventListener(AdEventListener listener) {
        this.adEventListener = listener;
    }

    /**
     * Built from the runtime subclass, so a subclass named Foo gives Foo.
     */
    public String getTag() {
        return getClass().getSimpleName();
    }

    public abstract void initialize(Bundle params, Map<String, String> adUnits);

    public abstract void applyUserIdentifier();

    public abstract void attachActivity(Activity activity);

    public abstract boolean isRewardedReady();

    public abstract void showRewarded(Activity activity, String placement);

    public abstract boolean isInterstitialReady();

    public abstract void showInterstitial(Activity activity, String placement);

    public abstract boolean isBannerReady();

    public abstract void showBanner(Activity activity, String placement);

    public abstract void setBannerData(JSONArray arr);

    public abstract void showNativeAd(Activity activity, int adsType, int x, int y);

    public abstract void hideNativeAd(int adsType);

    /**
     * One instance per object, so the same Runnable can be posted or removed repeatedly.
     */
    protected final Runnable retryRunnable = new Runnable() {
        public void run() {
            applyUserIdentifier();
        }
    };
}
