/*
 * Rewarded form of the ad unit, built around a MaxRewardedAd taken from the SDK's getInstance for
 * the ad unit id; load, extra parameters and show do nothing before initAdUnit sets it.
 */
package app.rewarded;

import android.app.Activity;

import com.applovin.mediation.ads.MaxRewardedAd;

import app.ads.AdEventListener;
import app.mediation.AdUnitBase;

public class RewardedAdapter extends AdUnitBase {
    private MaxRewardedAd rewardedAd;

    public RewardedAdapter(String slotId, String adUnitId, String networkKey, String slotUuid, AdEventListener listener) {
        super(slotId, adUnitId, networkKey, slotUuid, listener);
    }

    @Override
    protected void initAdUnit() {
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        rewardedAd.setListener(adListener);
        rewardedAd.setRevenueListener(revenueListener);
    }

    @Override
    public void loadAd() {
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
    }

    @Override
    public boolean isAdReady() {
        // Ready only when the ad object exists and the SDK reports a loaded ad.
        return rewardedAd != null && rewardedAd.isReady();
    }

    @Override
    protected void setLocalExtraParameter(String key, Object value) {
        if (rewardedAd != null) {
            rewardedAd.setLocalExtraParameter(key, value);
        }
    }

    @Override
    protected void showAd(Activity activity) {
        // When not ready the call is dropped without starting a load; the base class's placement
        // goes to the SDK.
        if (isAdReady()) {
            rewardedAd.showAd(placement);
        }
    }
}
