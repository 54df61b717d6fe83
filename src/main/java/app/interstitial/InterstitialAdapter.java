/*
 * Interstitial form of the ad unit, built around one MaxInterstitialAd made in initAdUnit;
 * loading, extra parameters and showing all do nothing until then.
 */
package app.interstitial;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;

import app.ads.AdEventListener;
import app.mediation.AdUnitBase;

public class InterstitialAdapter extends AdUnitBase {
    private MaxInterstitialAd interstitialAd;

    public InterstitialAdapter(String slotId, String adUnitId, String networkKey, String slotUuid, AdEventListener listener) {
        super(slotId, adUnitId, networkKey, slotUuid, listener);
    }

    @Override
    protected void initAdUnit() {
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(adListener);
        interstitialAd.setRevenueListener(revenueListener);
    }

    @Override
    public void loadAd() {
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }

    @Override
    public boolean isAdReady() {
        // Ready only when the ad object exists and the SDK reports a loaded ad.
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    protected void setLocalExtraParameter(String key, Object value) {
        if (interstitialAd != null) {
            interstitialAd.setLocalExtraParameter(key, value);
        }
    }

    @Override
    protected void showAd(Activity activity) {
        // A show request made while not ready is dropped silently and starts no load; the base
        // class's placement is passed to the SDK.
        if (isAdReady()) {
            interstitialAd.showAd(placement);
        }
    }
}
