/*
 * Wraps one MAX ad slot and turns MAX listener callbacks into AdInfo events on the
 * AdEventListener. The slot holds its ids, the attached activity and its load and show state.
 * attach must run before loadBid, because loadBid returns without loading while there is no
 * activity. loadBid may first fetch an APS bid and pass the result to the subclass as a local
 * extra before calling loadAd. After each hide the slot reloads itself, and load failures are
 * retried through scheduleRetry with a growing delay on the shared app handler.
 */
package app.mediation;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.amazon.aps.ads.model.ApsAdNetwork;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.ads.AdEventListener;
import app.ads.AdInfo;

import core.AppContext;
import core.AppHandler;

import app.revenue.RevenueTracker;

import strings.StringDecoder;

import app.device.DeviceInfo;

public abstract class AdUnitBase {

    /**
     * Set only by attach; loadBid does nothing while this is null.
     */
    protected Activity activity;
    protected String adUnitId;
    protected String slotId;
    protected String placement;
    protected AdEventListener callback;
    /**
     * Holds the last ad reported loaded; it is cleared on display, hide, load failure and display
     * failure.
     */
    protected MaxAd loadedAd;

    /**
     * True between onAdDisplayed and onAdHidden.
     */
    protected boolean shown = false;
    /**
     * Starts true and is cleared by the first loadBid that takes the APS path, so later loadBid
     * calls go straight to resetAndReload; nothing in this class sets it back to true.
     */
    protected boolean needsLoad = true;

    /**
     * Exponent for the retry delay; it is reset to 0 on hide and on display failure, so backoff
     * starts over after a shown ad.
     */
    protected int retryCount = 0;

    protected String networkKey;
    protected String slotUuid;

    public AdUnitBase(String slotId, String adUnitId, String networkKey, String slotUuid, AdEventListener listener) {
        this.slotId = slotId;
        this.adUnitId = adUnitId;
        this.networkKey = networkKey;
        this.slotUuid = slotUuid;
        this.callback = listener;
    }

    public abstract boolean isAdReady();

    protected abstract void setLocalExtraParameter(String key, Object value);

    public abstract void loadAd();

    /**
     * Reports the request with an AdInfo built in bid mode, which carries only the slot, provider,
     * placement, format and the configured adUnitId.
     */
    private void notifyAdRequested() {
        if (callback != null) {
            callback.onAdRequested(buildAdInfo(null, true));
        }
    }

    /**
     * Despite the name, no state is reset here: it only starts a load in the subclass and then
     * reports the request.
     */
    private void resetAndReload() {
        loadAd();
        notifyAdRequested();
    }

    protected AdInfo toAdInfo(MaxAd ad) {
        return buildAdInfo(ad, false);
    }

    /**
     * When isBid is true or ad is null, the network fields and revenue stay unset. Otherwise the
     * ad's own unit id replaces the configured one, and the network placement, network name,
     * revenue and placement are copied from the ad.
     */
    protected AdInfo buildAdInfo(MaxAd ad, boolean isBid) {
        AdInfo info = new AdInfo(slotId);
        info.setProvider(StringDecoder.decode("", ""));
        info.setShowPlacement(this.placement);
        info.setAdFormat(StringDecoder.decode("", ""));
        info.setAdUnitId(ad != null ? ad.getAdUnitId() : adUnitId);
        if (isBid || ad == null) return info;

        info.setNetworkPlacement(ad.getNetworkPlacement());
        info.setNetworkName(ad.getNetworkName());
        info.setRevenue(ad.getRevenue());
        info.setPlacement(ad.getPlacement());
        return info;
    }

    public void attach(Activity activity) {
        this.activity = activity;
        initAdUnit();
    }

    protected abstract void initAdUnit();

    /**
     * The placement is stored before showAd so that AdInfo built during display callbacks reports
     * it; the base showAd is empty, so a subclass must override it for anything to appear.
     */
    public void show(Activity activity, String placement) {
        this.placement = placement;
        showAd(activity);
    }

    protected void showAd(Activity activity) {
    }

    // Fetches an APS bid once, then loads the ad through MAX.
    public void loadBid() {
        if (this.activity == null) return;

        // The APS request runs only on the first call that passes the device marker check with a
        // non-empty networkKey and slotUuid; isLoadable repeats the marker check itself.
        if (needsLoad && isLoadable() && DeviceInfo.containsMarker()) {
            needsLoad = false;
            DTBAdRequest request = new DTBAdRequest(AppContext.instance().getContext(), new DTBAdNetworkInfo(ApsAdNetwork.MAX));
            // The request asks for an interstitial-sized slot keyed by slotUuid.
            request.setSizes(new DTBAdSize[]{new DTBAdSize.DTBInterstitialAdSize(this.slotUuid)});
            request.loadAd(new DTBAdCallback() {
                @Override
                public void onFailure(@NonNull AdError adError) {
                    // Failure and success both hand their result to the subclass under a local
                    // extra key and then load, so the MAX load follows the bid attempt whatever
                    // its outcome.
                    setLocalExtraParameter(StringDecoder.decode("", ""), adError);
                    resetAndReload();
                }

                @Override
                public void onSuccess(@NonNull DTBAdResponse dtbAdResponse) {
                    setLocalExtraParameter(StringDecoder.decode("", ""), dtbAdResponse);
                    resetAndReload();
                }
            });
        } else {
            resetAndReload();
        }
    }

    protected boolean isLoadable() {
        return DeviceInfo.containsMarker() && !TextUtils.isEmpty(this.networkKey) && !TextUtils.isEmpty(this.slotUuid);
    }

    /**
     * Forwards each paid impression to the callback and adds its revenue to the shared
     * RevenueTracker total.
     */
    protected final MaxAdRevenueListener revenueListener = new MaxAdRevenueListener() {
        public void onAdRevenuePaid(@NonNull MaxAd maxAd) {
            if (callback != null) {
                callback.onAdRevenuePaid(toAdInfo(maxAd));
            }
            RevenueTracker.getInstance().addRevenue(maxAd.getRevenue());
        }
    };

    /**
     * Keeps shown, loadedAd and retryCount in step with MAX events and forwards each event as an
     * AdInfo.
     */
    protected final MaxRewardedAdListener adListener = new MaxRewardedAdListener() {
        public void onAdLoaded(@NonNull MaxAd maxAd) {
            loadedAd = maxAd;
            if (callback != null) {
                callback.onAdLoaded(toAdInfo(maxAd));
            }
        }

        public void onAdDisplayed(@NonNull MaxAd maxAd) {
            shown = true;
            loadedAd = null;
            if (callback != null) {
                callback.onAdDisplayed(toAdInfo(maxAd));
            }
        }

        public void onUserRewarded(@NonNull MaxAd maxAd, @NonNull MaxReward maxReward) {
            if (callback != null) {
                callback.onUserRewarded(toAdInfo(maxAd));
            }
        }

        public void onAdClicked(@NonNull MaxAd maxAd) {
            if (callback != null) {
                callback.onAdClicked(toAdInfo(maxAd));
            }
        }

        // A load failure reports the slot id, the MAX error code and the message rather than an
        // AdInfo, then queues a retry.
        public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
            loadedAd = null;
            if (callback != null) {
                callback.onAdLoadFailed(slotId, maxError.getCode(), maxError.getMessage());
            }
            scheduleRetry();
        }

        // The next load starts right after the hide, without waiting for another loadBid; the
        // tracker is told only after that reload has started.
        public void onAdHidden(@NonNull MaxAd maxAd) {
            shown = false;
            retryCount = 0;
            loadedAd = null;
            if (callback != null) {
                callback.onAdHidden(toAdInfo(maxAd));
            }

            resetAndReload();

            RevenueTracker.getInstance().onAdHidden();
        }

        // A display failure reloads at once and restarts backoff, but sends nothing to the
        // callback.
        public void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError error) {
            loadAd();
            retryCount = 0;
            loadedAd = null;
        }
    };

    // Exponential backoff, capped at 256 seconds.
    protected void scheduleRetry() {
        // Clamping before use keeps the delay at most 2^8 seconds. With retryCount 0 the delay is
        // 1000 ms, with 3 it is 8000 ms, and with 8 it is 256000 ms. After the increment the count
        // reaches 9, and the next call clamps it back to 8.
        if (retryCount > 8) {
            retryCount = 8;
        }

        int delay = (int) Math.pow(2.0d, this.retryCount) * 1000;
        AppHandler.getHandler().postDelayed(retryRunnable, delay);
        retryCount++;
    }

    /**
     * Posted on the shared app handler and only calls loadAd; a retry that fails again schedules
     * another one through onAdLoadFailed.
     */
    private final Runnable retryRunnable = new Runnable() {
        public void run() {
            loadAd();
        }
    };
}
