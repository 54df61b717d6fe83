/*
 * Sets up the AppLovin SDK from a Bundle of settings, keeps one AdUnitBase per configured ad unit
 * id, and routes show and readiness calls to the unit of the matching type. initialize must run
 * first. It sets the user identifier and the privacy-flow URIs, builds the units with
 * createAdUnits, and starts SDK initialization, whose callback logs each mediated network and
 * notifies the InitListener. attachActivity gives every unit the activity and, once the SDK
 * reports itself initialized, starts loading them all through loadBid. The per-format methods scan
 * the unit map and act on the first unit of the requested class.
 */
package app.mediation;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.mediation.MaxSegment;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;

import app.ads.MediationBase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

import analytics.AnalyticsManager;
import app.banner.BannerAdapter;
import core.AppContext;
import core.AppHandler;
import app.device.AnalyticsLogger;
import app.device.DeviceInfo;
import events.EventLogger;
import app.interstitial.InterstitialAdapter;
import app.nativead.NativeAdapter;
import app.rewarded.RewardedAdapter;
import app.segments.SegmentFactory;

public class MediationManager extends MediationBase {
    /**
     * Called once SDK initialization finishes; when it is null, completion passes silently.
     */
    private InitListener initListener;

    /**
     * Keyed by MAX ad unit id, so if two config keys hold the same id, only the last unit created
     * under that id is kept.
     */
    private final Map<String, AdUnitBase> adUnits = new HashMap<>();

    public void setListener(InitListener initListener) {
        this.initListener = initListener;
    }

    /**
     * Sends one analytics event per non-null mediated network, with its name and SDK version. An
     * exception while building or logging one event is swallowed, so the remaining networks are
     * still reported.
     */
    private static void reportMediatedNetworks(Context context) {
        List<MaxMediatedNetworkInfo> infos = AppLovinSdk.getInstance(context).getAvailableMediatedNetworks();
        if (infos.isEmpty()) return;

        for (int i = 0; i < infos.size(); i++) {
            MaxMediatedNetworkInfo network = infos.get(i);
            if (network == null) continue;

            try {
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode("", ""), network.getName());
                data.put(StringDecoder.decode("", ""), network.getSdkVersion());

                EventLogger.getInstance().logEvent(StringDecoder.decode("", ""), data);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A format gets a unit only when its id is non-empty. The banner unit receives no network key
     * or slot uuid, so the base isLoadable returns false for it. Both native units share the
     * native uuid and differ only in the lazy flag. A second call adds or replaces entries without
     * clearing the map.
     */
    public void createAdUnits(Map<String, String> adUnitIds) {
        if (adUnitIds == null || adUnitIds.isEmpty()) return;

        String rewardedAdUnit = adUnitIds.get(StringDecoder.decode("", ""));
        String interstitialAdUnit = adUnitIds.get(StringDecoder.decode("", ""));
        String bannerAdUnit = adUnitIds.get(StringDecoder.decode("", ""));
        String nativeAdUnit = adUnitIds.get(StringDecoder.decode("", ""));
        String nativeLazyAdUnit = adUnitIds.get(StringDecoder.decode("", ""));

        String networkKey = adUnitIds.get(StringDecoder.decode("", ""));

        String rewardedUuid = adUnitIds.get(StringDecoder.decode("", ""));
        String interstitialUuid = adUnitIds.get(StringDecoder.decode("", ""));
        String nativeUuid = adUnitIds.get(StringDecoder.decode("", ""));

        if (!TextUtils.isEmpty(rewardedAdUnit)) {
            adUnits.put(rewardedAdUnit, new RewardedAdapter(StringDecoder.decode("", ""), rewardedAdUnit, networkKey, rewardedUuid, adEventListener));
        }

        if (!TextUtils.isEmpty(interstitialAdUnit)) {
            adUnits.put(interstitialAdUnit, new InterstitialAdapter(StringDecoder.decode("", ""), interstitialAdUnit, networkKey, interstitialUuid, adEventListener));
        }

        if (!TextUtils.isEmpty(bannerAdUnit)) {
            adUnits.put(bannerAdUnit, new BannerAdapter(StringDecoder.decode("", ""), bannerAdUnit, null, null, adEventListener));
        }

        if (!TextUtils.isEmpty(nativeAdUnit)) {
            adUnits.put(nativeAdUnit, new NativeAdapter(StringDecoder.decode("", ""), nativeAdUnit, networkKey, nativeUuid, adEventListener, false));
        }

        if (!TextUtils.isEmpty(nativeLazyAdUnit)) {
            adUnits.put(nativeLazyAdUnit, new NativeAdapter(StringDecoder.decode("", ""), nativeLazyAdUnit, networkKey, nativeUuid, adEventListener, true));
        }
    }

    // Retries every 2 seconds, up to 30 attempts, until an install time is available.
    @Override
    public void applyUserIdentifier() {
        // Counts tries since the last success; it returns to 0 once an identifier is set, so a
        // later call gets a fresh 30 tries.
        attempts += 1;

        Context context = AppContext.instance().getContext();
        AppLovinSdkSettings settings = AppLovinSdk.getInstance(context).getSettings();
        // -1 means no stored value yet; any other value, including 0, becomes the identifier as a
        // decimal string.
        long installTs = DeviceInfo.getStoredLong();
        if (installTs != -1) {
            attempts = 0;
            settings.setUserIdentifier(String.valueOf(installTs));
            return;
        }

        // With no stored value, calls 1 through 29 each post retryRunnable after 2000 ms, and call
        // 30 posts nothing, so retries stop about 58 seconds after the first call.
        if (attempts < 30) {
            AppHandler.getHandler().postDelayed(retryRunnable, 2000);
        }
    }

    @Override
    public void attachActivity(Activity activity) {
        // Every unit gets the activity, which also runs its initAdUnit; attaching must come before
        // loading because loadBid does nothing without an activity.
        for (String adUnitId : adUnits.keySet()) {
            AdUnitBase adUnit = adUnits.get(adUnitId);
            if (adUnit != null) {
                adUnit.attach(activity);
            }
        }

        // loadAllAds is reached only from here, so if the SDK is not yet initialized, ads load
        // only on a later attachActivity call made after initialization.
        if (AppLovinSdk.getInstance(AppContext.instance().getContext()).isInitialized()) {
            loadAllAds();
        }
    }

    @Override
    public void initialize(Bundle params, Map<String, String> adUnits) {
        // A null or empty bundle, or a missing API key, leaves the SDK uninitialized and creates
        // no units.
        if (params == null || params.isEmpty()) {
            return;
        }

        String apiKey = params.getString(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(apiKey)) return;

        Context context = AppContext.instance().getContext();

        // The configuration combines the API key, a mediation provider name and a single segment
        // built through SegmentFactory.
        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(apiKey, context)
                .setMediationProvider(StringDecoder.decode("", ""))
                .setSegmentCollection(SegmentFactory.newBuilder()
                        .addSegment(new MaxSegment(849, Arrays.asList(1, 3)))
                        .build())
                .build();

        AppLovinSdkSettings sdkSettings = AppLovinSdk.getInstance(context).getSettings();

        // Runs before SDK initialization so that the identifier is already in the settings if the
        // stored value exists; otherwise it keeps retrying on the handler.
        applyUserIdentifier();

        if (AppHandler.isDebugBuild()) sdkSettings.setVerboseLogging(true);

        // The terms and privacy flow is always enabled; each URI is set only when its bundle value
        // is non-empty.
        sdkSettings.getTermsAndPrivacyPolicyFlowSettings().setEnabled(true);
        String privacyPolicy = params.getString(StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(privacyPolicy)) {
            sdkSettings.getTermsAndPrivacyPolicyFlowSettings().setPrivacyPolicyUri(Uri.parse(privacyPolicy));
        }
        String termsOfService = params.getString(StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(termsOfService)) {
            sdkSettings.getTermsAndPrivacyPolicyFlowSettings().setTermsOfServiceUri(Uri.parse(termsOfService));
        }

        // Units are created before initialization starts, so attachActivity can attach them even
        // if it runs before the SDK callback.
        createAdUnits(adUnits);

        AnalyticsManager.getInstance().track(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        // The callback only tracks, logs, reports networks and notifies the listener; it loads no
        // ads, so loading depends on attachActivity running afterwards.
        AppLovinSdk.getInstance(context).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                AnalyticsManager.getInstance().track(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                AnalyticsLogger.log(getTag(), StringDecoder.decode("", ""));

                reportMediatedNetworks(context);

                if (initListener != null) {
                    initListener.onInitialized();
                }
            }
        });
    }

    /**
     * adsType 1 selects the lazy native unit and 0 the non-lazy one; only the first match is
     * hidden, and any other value hides nothing.
     */
    @Override
    public void hideNativeAd(int adsType) {
        for (String adUnitId : adUnits.keySet()) {
            AdUnitBase adUnit = adUnits.get(adUnitId);
            if (!(adUnit instanceof NativeAdapter)) continue;

            NativeAdapter nativeAd = (NativeAdapter) adUnit;
            if (adsType == 1 && nativeAd.isLazy()) {
                nativeAd.hide();
                break;
            }
            if (adsType == 0 && !nativeAd.isLazy()) {
                nativeAd.hide();
                break;
            }
        }
    }

    /**
     * Uses the same selection as hideNativeAd and places the chosen native unit at x, y in the
     * given activity.
     */
    @Override
    public void showNativeAd(Activity activity, int adsType, int x, int y) {
        for (String adUnitId : adUnits.keySet()) {
            AdUnitBase adUnit = adUnits.get(adUnitId);
            if (!(adUnit instanceof NativeAdapter)) continue;

            NativeAdapter nativeAd = (NativeAdapter) adUnit;
            if (adsType == 1 && nativeAd.isLazy()) {
                nativeAd.showAt(activity, x, y);
                break;
            } else if (adsType == 0 && !nativeAd.isLazy())  {
                nativeAd.showAt(activity, x, y);
                break;
            }
        }
    }

    /**
     * Returns the readiness of the first banner unit found, or false when no banner unit exists.
     */
    @Override
    public boolean isBannerReady() {
        boolean ready = false;
        for (String adUnitId : adUnits.keySet()) {
            AdUnitBase adUnit = adUnits.get(adUnitId);
            if (adUnit == null) continue;

            if (adUnit instanceof BannerAdapter) {
                BannerAdapter banner = (BannerAdapter) adUnit;
                ready = banner.isAdReady();
                break;
            }
        }
        return ready;
    }

    @Override
    public void showBanner(Activity activity, String placement) {
        for (String adUnitId : adUnits.keySet()) {
            AdUnitBase adUnit = adUnits.get(adUnitId);
            if (null == adUnit) continue;

            if (adUnit instanceof BannerAdapter) {
                BannerAdapter banner = (BannerAdapter) adUnit;
                banner.show(activity, placement);
                break;
            }
        }
    }

    /**
     * Unlike the other banner methods, this passes the array to every banner unit instead of
     * stopping at the first.
     */
    @Override
    public void setBannerData(JSONArray arr) {
        for (String adUnitId : adUnits.keySet()) {
            AdUnitBase adUnit = adUnits.get(adUnitId);
            if (adUnit instanceof BannerAdapter) {
                BannerAdapter banner = (BannerAdapter) adUnit;
                banner.setData(arr);
            }
        }
    }

    /**
     * Scans the same way as isBannerReady, but for the rewarded unit; it returns false when there
     * is none.
     */
    @Override
    public boolean isRewardedReady() {
        boolean ready = false;
        for (String adUnitId : adUnits.keySet()) {
            AdUnitBase adUnit = adUnits.get(adUnitId);
            if (adUnit == null) continue;

            if (adUnit instanceof RewardedAdapter) {
                RewardedAdapter rewarded = (RewardedAdapter) adUnit;
                ready = rewarded.isAdReady();
                break;
            }
        }
        return ready;
    }

    /**
     * Does nothing when no rewarded unit exists; otherwise show stores the placement so it reaches
     * the unit's AdInfo.
     */
    @Override
    public void showRewarded(Activity activity, String placement) {
        for (String adUnitId : adUnits.keySet()) {
            AdUnitBase adUnit = adUnits.get(adUnitId);
            if (adUnit == null) continue;

            if (adUnit instanceof RewardedAdapter) {
                RewardedAdapter rewarded = (RewardedAdapter) adUnit;
                rewarded.show(activity, placement);
                break;
            }
        }
    }

    /**
     * Returns false when no interstitial unit exists.
     */
    @Override
    public boolean isInterstitialReady() {
        boolean ready = false;
        for (String adUnitId : adUnits.keySet()) {
            AdUnitBase adUnit = adUnits.get(adUnitId);
            if (adUnit == null) continue;

            if (adUnit instanceof InterstitialAdapter) {
                InterstitialAdapter inter = (InterstitialAdapter) adUnit;
                ready = inter.isAdReady();
                break;
            }
        }
        return ready;
    }

    /**
     * Shows only the first interstitial unit found, passing the placement through to its AdInfo.
     */
    @Override
    public void showInterstitial(Activity activity, String placement) {
        for (String adUnitId : adUnits.keySet()) {
            AdUnitBase adUnit = adUnits.get(adUnitId);
            if (adUnit == null) continue;

            if (adUnit instanceof InterstitialAdapter) {
                InterstitialAdapter inter = (InterstitialAdapter) adUnit;
                inter.show(activity, placement);
                break;
            }
        }
    }

    /**
     * Each unit decides in loadBid whether to fetch an APS bid first or to load directly.
     */
    private void loadAllAds() {
        for (String adUnitId : adUnits.keySet()) {
            AdUnitBase adUnit = adUnits.get(adUnitId);
            if (adUnit != null) {
                adUnit.loadBid();
            }
        }
    }

    /**
     * Set through setListener and invoked from the SDK initialization callback.
     */
    public interface InitListener {
        void onInitialized();
    }
}
