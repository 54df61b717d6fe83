package app.interstitial;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;

import app.ads.AdEventListener;
import app.mediation.AdUnitBase;

public class InterstitialAdapter extends AdUnitBase {
    private MaxInterstitialAd interstitialAd;

    public InterstitialAdapter(String unit, String adUnitId, String networkKey, String slotUuid, AdEventListener listener) {
        super(unit, adUnitId, networkKey, slotUuid, listener);
    }

    @Override
    protected void initAdUnit() {
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(adListener);
        interstitialAd.setRevenueListener(revenueListener);
    }

    @Override
    public void release() {
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }

    @Override
    public boolean isAdReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    protected void sendEvent(String event, Object args) {
        if (interstitialAd != null) {
            interstitialAd.setLocalExtraParameter(event, args);
        }
    }

    @Override
    protected void prepare(Activity activity) {
        if (isAdReady()) {
            interstitialAd.showAd(placement);
        }
    }
}
