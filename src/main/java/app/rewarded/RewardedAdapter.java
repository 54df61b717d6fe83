package app.rewarded;

import android.app.Activity;

import com.applovin.mediation.ads.MaxRewardedAd;

import app.ads.AdEventListener;
import app.mediation.AdUnitBase;

public class RewardedAdapter extends AdUnitBase {
    private MaxRewardedAd rewardedAd;

    public RewardedAdapter(String unit, String adUnitId, String networkKey, String slotUuid, AdEventListener listener) {
        super(unit, adUnitId, networkKey, slotUuid, listener);
    }

    @Override
    protected void initAdUnit() {
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        rewardedAd.setListener(adListener);
        rewardedAd.setRevenueListener(revenueListener);
    }

    @Override
    public void release() {
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
    }

    @Override
    public boolean isAdReady() {
        return rewardedAd != null && rewardedAd.isReady();
    }

    @Override
    protected void sendEvent(String event, Object args) {
        if (rewardedAd != null) {
            rewardedAd.setLocalExtraParameter(event, args);
        }
    }

    @Override
    protected void prepare(Activity activity) {
        if (isAdReady()) {
            rewardedAd.showAd(placement);
        }
    }
}
