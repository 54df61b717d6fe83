/*
 * Native ad unit that loads through a MaxNativeAdLoader and shows the loaded view at a chosen spot
 * over an activity's content. showAt records where the view goes, and place attaches it only when
 * both a host and a view exist, so whichever comes second, showAt or load completion, puts it on
 * screen. A lazy unit starts loading only on its first showAt, and hide clears the host so a later
 * load leaves the view unattached.
 */
package app.nativead;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.ads.AdEventListener;
import app.mediation.AdUnitBase;

public class NativeAdapter extends AdUnitBase {
    private final boolean lazy;
    /**
     * Set by the first showAt and never cleared, so a lazy unit loads normally from then on.
     */
    private boolean started = false;

    private MaxNativeAdLoader adLoader;
    private MaxNativeAdView adView;

    // Where the caller wants the ad; host is null while it is hidden.
    private Activity host;
    private int x;
    private int y;

    public NativeAdapter(String slotId, String adUnitId, String networkKey, String slotUuid, AdEventListener listener, boolean lazy) {
        super(slotId, adUnitId, networkKey, slotUuid, listener);
        this.lazy = lazy;
    }

    public boolean isLazy() {
        return lazy;
    }

    @Override
    protected void initAdUnit() {
        adLoader = new MaxNativeAdLoader(adUnitId, activity);
        adLoader.setRevenueListener(revenueListener);
        adLoader.setNativeAdListener(new MaxNativeAdListener() {
            // Keeps the new view, passes the load to the base listener, then places it in case
            // showAt already ran.
            public void onNativeAdLoaded(MaxNativeAdView view, @NonNull MaxAd maxAd) {
                adView = view;
                adListener.onAdLoaded(maxAd);
                place();
            }

            public void onNativeAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
                adListener.onAdLoadFailed(adUnitId, maxError);
            }

            public void onNativeAdClicked(@NonNull MaxAd maxAd) {
                adListener.onAdClicked(maxAd);
            }
        });
    }

    // A lazy unit loads nothing before its first showAt.
    @Override
    public void loadAd() {
        if (adLoader == null || (lazy && !started)) return;
        adLoader.loadAd();
    }

    @Override
    public boolean isAdReady() {
        return loadedAd != null;
    }

    @Override
    protected void setLocalExtraParameter(String key, Object value) {
        if (adLoader != null) {
            adLoader.setLocalExtraParameter(key, value);
        }
    }

    public void showAt(Activity activity, int x, int y) {
        this.host = activity;
        this.x = x;
        this.y = y;
        // The first show of a lazy unit only starts the load; the view appears when
        // onNativeAdLoaded calls place. If initAdUnit has not run, loadAd returns early, but
        // started still becomes true.
        if (lazy && !started) {
            started = true;
            loadAd();
            return;
        }
        place();
    }

    public void hide() {
        host = null;
        detach();
    }

    private void place() {
        if (host == null || adView == null) return;

        // Removes the view from any earlier parent so it can be added again at the new spot.
        detach();
        adView.setX(x);
        adView.setY(y);
        host.addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (loadedAd != null) {
            adListener.onAdDisplayed(loadedAd);
        }
    }

    private void detach() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
