/*
 * Wraps the Adjust SDK: start() builds a config with global callback parameters,
 * third-party-sharing options and an optional Facebook app id, attaches attribution and failure
 * listeners, initializes the SDK, then requests the current attribution and the SDK version.
 * Attribution data is flattened into a JSONObject, logged through EventLogger and persisted in the
 * shared preferences that the static save/get helpers wrap. After attribution is read or changes,
 * fetchAdid takes the Adjust device id from preferences or from the SDK and then notifies the
 * optional TrackerListener, so the listener must be set before start() to receive onTrackerReady.
 * The put helpers swallow JSON errors so one bad field never aborts an event.
 */
package app.attribution;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAdidReadListener;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnAttributionReadListener;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnSdkVersionReadListener;
import com.adjust.sdk.OnSessionTrackingFailedListener;

import org.json.JSONObject;

import analytics.AnalyticsManager;
import app.device.DeviceInfo;
import app.device.PreferenceStore;
import app.session.TrackerListener;
import events.EventLogger;
import core.AppContext;
import core.AppHandler;
import strings.StringDecoder;

public class AdjustTracker {

    public AdjustTracker(String appToken) {
        this.appToken = appToken;
    }

    /**
     * Adjust app token handed to AdjustConfig; start() returns without doing anything when it is
     * null or empty.
     */
    public String appToken;


    /**
     * Notified from every fetchAdid call, which runs after the initial attribution read and again
     * after each attribution change, so onTrackerReady can fire more than once.
     */
    private TrackerListener listener;

    /**
     * The save helpers use commit(), which writes synchronously and blocks the calling thread
     * until the preference file is written.
     */
    public static void saveFloat(String key, float value) {
        PreferenceStore.getPreferences().edit().putFloat(key, value).commit();
    }

    public static void saveInt(String key, int value) {
        PreferenceStore.getPreferences().edit().putInt(key, value).commit();
    }

    public static void saveLong(String key, long value) {
        PreferenceStore.getPreferences().edit().putLong(key, value).commit();
    }

    public static void saveString(String key, String value) {
        PreferenceStore.getPreferences().edit().putString(key, value).commit();
    }

    public static float getFloat(String key, float defValue) {
        return PreferenceStore.getPreferences().getFloat(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return PreferenceStore.getPreferences().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return PreferenceStore.getPreferences().getLong(key, defValue);
    }

    /**
     * defValue is unboxed for the preferences call, so callers must pass a non-null Boolean.
     */
    public static Boolean getBoolean(String key, Boolean defValue) {
        return PreferenceStore.getPreferences().getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return PreferenceStore.getPreferences().getString(key, defValue);
    }

    /**
     * Uses the cached adid when present and notifies the listener at once on the current thread;
     * only when the cache is empty does it query the SDK, storing the result and notifying from
     * the SDK callback instead.
     */
    private void fetchAdid() {
        String adid = AdjustTracker.getString(
                StringDecoder.decode("", ""), "");
        if (TextUtils.isEmpty(adid)) {
            Adjust.getAdid(new OnAdidReadListener() {
                public void onAdidRead(String adid) {
                    // The value is stored as delivered; if it is null or empty the cache still
                    // reads as empty, so the next call queries the SDK again.
                    AdjustTracker.saveString(StringDecoder.decode("", ""), adid);

                    if (AdjustTracker.this.listener != null) {
                        AdjustTracker.this.listener.onTrackerReady();
                    }
                }
            });
        } else if (this.listener != null) {
            this.listener.onTrackerReady();
        }
    }

    /**
     * Reads the current attribution once at startup; it is logged only when it has a network and a
     * positive long is already stored under the looked-up key (0 when absent), so without that
     * stored value nothing is logged here.
     */
    private void fetchAttribution() {
        Adjust.getAttribution(new OnAttributionReadListener() {
            public void onAttributionRead(AdjustAttribution attribution) {
                long installTime = AdjustTracker
                        .getLong(StringDecoder
                                .decode("", ""), 0L);
                if (attribution != null && !TextUtils.isEmpty(attribution.network) && installTime > 0L) {
                    JSONObject postData = new JSONObject();
                    AdjustTracker.this.putAttributionFields(postData, attribution);
                    AdjustTracker.putLongValue(postData, StringDecoder.decode("", ""), installTime);
                    EventLogger.getInstance()
                            .logEvent(StringDecoder.decode("", ""), postData);
                }

                // Runs whether or not the event was logged, so the listener is still notified when
                // attribution or the stored time is missing.
                AdjustTracker.this.fetchAdid();
            }
        });
    }

    /**
     * startTime is captured when the listener is attached, before initSdk, so spentTime measures
     * from configuration to each attribution callback; attached at 1000 ms and called at 3500 ms
     * gives 2500.
     */
    private void setupAttributionListener(AdjustConfig config) {
        final long startTime = System.currentTimeMillis();
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            public void onAttributionChanged(AdjustAttribution attribution) {

                if (attribution != null) {
                    try {
                        JSONObject data = new JSONObject();
                        AdjustTracker.this.putAttributionFields(data, attribution);
                        long spentTime = System.currentTimeMillis() - startTime;

                        // Only a positive elapsed time is persisted, so a clock that reads the
                        // same or went backwards keeps the earlier stored value, while the logged
                        // event still carries the raw zero or negative number.
                        if (spentTime > 0L) {
                            AdjustTracker.saveLong(StringDecoder
                                    .decode("", ""), spentTime);
                        }

                        AdjustTracker.putLongValue(data, StringDecoder.decode("", ""), spentTime);
                        EventLogger.getInstance()
                                .logEvent(StringDecoder.decode("", ""), data);

                        String adid = AdjustTracker.getString(
                                StringDecoder.decode("", ""), "");
                        // The session id is updated only if an adid was cached earlier; on a first
                        // launch it can still be empty here, and the fetchAdid call below fills
                        // the cache for later.
                        if (!TextUtils.isEmpty(adid)) {
                            AnalyticsManager.getSession().updateId(
                                    StringDecoder.decode("", ""), adid);
                        }

                        // This JSONObject constructor copies only the listed names that exist in
                        // data, so fields left out by putAttributionFields are skipped; the subset
                        // is saved as a string.
                        JSONObject attrObj = new JSONObject(data, new String[]{
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")});
                        saveAttributionJson(attrObj.toString());
                        AdjustTracker.this.fetchAdid();
                    } catch (Exception e) {
                        DeviceInfo.reportException(e);
                    }
                }
            }
        });
    }

    /**
     * Null or empty input is ignored, so a stored attribution string is never replaced by nothing.
     */
    private void saveAttributionJson(String attr) {
        if (!TextUtils.isEmpty(attr)) {
            saveString(StringDecoder.decode("", ""), attr);
        }
    }

    public static void saveBoolean(String key, boolean value) {
        PreferenceStore.getPreferences().edit().putBoolean(key, value).commit();
    }

    /**
     * Copies the eleven attribution fields under their keys; costAmount goes through
     * putObjectValue so a NaN Double is dropped, and a null string value leaves its key absent
     * because JSONObject.put with null removes the mapping.
     */
    private void putAttributionFields(JSONObject obj, AdjustAttribution attribution) {
        AdjustTracker.putStringValue(obj, StringDecoder.decode("", ""),
                attribution.network);
        AdjustTracker.putStringValue(obj, StringDecoder.decode("", ""),
                attribution.trackerToken);
        AdjustTracker.putStringValue(obj, StringDecoder.decode("", ""),
                attribution.trackerName);
        AdjustTracker.putStringValue(obj, StringDecoder.decode("", ""),
                attribution.adgroup);
        AdjustTracker.putStringValue(obj, StringDecoder.decode("", ""),
                attribution.clickLabel);
        AdjustTracker.putStringValue(obj, StringDecoder.decode("", ""),
                attribution.campaign);
        AdjustTracker.putStringValue(obj, StringDecoder.decode("", ""),
                attribution.creative);
        AdjustTracker.putStringValue(obj, StringDecoder.decode("", ""),
                attribution.costType);
        AdjustTracker.putObjectValue(obj, StringDecoder.decode("", ""),
                attribution.costAmount);
        AdjustTracker.putStringValue(obj, StringDecoder.decode("", ""),
                attribution.fbInstallReferrer);
        AdjustTracker.putStringValue(obj, StringDecoder.decode("", ""),
                attribution.costCurrency);
    }

    /**
     * JSONObject.put rejects NaN and infinite doubles with a JSONException; that exception is
     * swallowed here, so the key is simply left out.
     */
    public static void putDouble(JSONObject data, String key, double value) {
        try {
            data.put(key, value);
        } catch (Exception e) {
        }
    }

    public static void putIntValue(JSONObject data, String key, int value) {
        try {
            data.put(key, value);
        } catch (Exception e) {
        }
    }

    public static void putLongValue(JSONObject data, String key, long value) {
        try {
            data.put(key, value);
        } catch (Exception e) {
        }
    }

    /**
     * A NaN Double is skipped before put; any other value JSONObject rejects fails silently in the
     * catch, again leaving the key out.
     */
    public static void putObjectValue(JSONObject data, String key, Object value) {
        try {
            if (value instanceof Double && Double.isNaN((Double) value)) {
                return;
            }
            data.put(key, value);
        } catch (Exception e) {
        }
    }

    public static void putStringValue(JSONObject data, String key, String value) {
        try {
            data.put(key, value);
        } catch (Exception e) {
        }
    }

    public static void putBooleanValue(JSONObject data, String key, boolean value) {
        try {
            data.put(key, value);
        } catch (Exception e) {
        }
    }

    /**
     * The version arrives asynchronously and is stored in the analytics session; nothing waits on
     * it.
     */
    private void fetchSdkVersion() {
        Adjust.getSdkVersion(new OnSdkVersionReadListener() {
            public void onSdkVersionRead(String version) {
                AnalyticsManager.getSession().saveSdkVersion(
                        StringDecoder.decode("", ""), version);
            }
        });
    }

    /**
     * Global callback parameters and the third-party-sharing update are sent before the config
     * exists, so they are registered ahead of initSdk in start().
     */
    private AdjustConfig buildConfig() {

        boolean isDebug = AppHandler.isDebugBuild();
        // The environment string depends only on the debug-build flag; the same flag enables
        // verbose SDK logging below.
        String environment = isDebug
                ? StringDecoder.decode("", "")
                : StringDecoder.decode("", "");

        Adjust.addGlobalCallbackParameter(StringDecoder.decode("", ""), getDefaultParamKey());
        Adjust.addGlobalCallbackParameter(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        Adjust.addGlobalCallbackParameter(StringDecoder.decode("", ""), DeviceInfo.getSecureSettingOrDefault());

        configureThirdPartySharing();

        AdjustConfig config = new AdjustConfig(AppContext.instance().getContext(), appToken, environment);
        // Lets the SDK keep sending tracking data while the app is in the background.
        config.enableSendingInBackground();

        if (isDebug) {
            config.setLogLevel(LogLevel.VERBOSE);
        }

        // The Facebook app id comes from manifest metadata and is applied only when it is
        // non-empty and differs from one excluded value.
        String facebookAppId = DeviceInfo.getMetaData(StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(facebookAppId)
                && !TextUtils.equals(StringDecoder.decode("", ""), facebookAppId)) {
            config.setFbAppId(facebookAppId);
        }

        return config;
    }

    public static String getDefaultParamKey() {
        return StringDecoder.decode("", "");
    }

    /**
     * Both failure kinds go to recordTrackingFailure with the same argument order; session
     * failures have no event token or callback id, so those slots receive null.
     */
    private void setupFailureListeners(AdjustConfig config) {
        config.setOnSessionTrackingFailedListener(new OnSessionTrackingFailedListener() {
            public void onSessionTrackingFailed(AdjustSessionFailure details) {
                if (details != null) {
                    AnalyticsManager.getSession().recordTrackingFailure(
                            StringDecoder.decode("", ""),
                            details.willRetry, details.adid, details.message, details.timestamp,
                            null, null, details.jsonResponse);
                }
            }
        });

        config.setOnEventTrackingFailedListener(new OnEventTrackingFailedListener() {
            public void onEventTrackingFailed(AdjustEventFailure trackingFailure) {
                if (trackingFailure != null) {
                    AnalyticsManager.getSession().recordTrackingFailure(
                            StringDecoder.decode("", ""),
                            trackingFailure.willRetry, trackingFailure.adid, trackingFailure.message, trackingFailure.timestamp,
                            trackingFailure.eventToken, trackingFailure.callbackId, trackingFailure.jsonResponse);
                }
            }
        });
    }

    /**
     * The listeners are attached to the config before initSdk receives it; attribution and SDK
     * version are requested only after initialization.
     */
    public void start() {
        // With no token no SDK call is made, so the listener is never notified and no attribution
        // is logged.
        if (TextUtils.isEmpty(this.appToken)) {
            return;
        }

        AdjustConfig config = buildConfig();

        setupAttributionListener(config);
        setupFailureListeners(config);

        Adjust.initSdk(config);

        AnalyticsManager.getSession().recordEvent(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));

        fetchAttribution();

        fetchSdkVersion();
    }

    public void setListener(TrackerListener listener) {
        this.listener = listener;
    }

    /**
     * Sends a third-party-sharing update each time it is called, both while building the config
     * and on each foreground. The consent int defaults to -1; only 1 or 0 is forwarded, as its
     * string form, so 1 becomes "1", while -1 or any other value omits that option. The other two
     * options are added on every call.
     */
    public void configureThirdPartySharing() {
        // The null argument sets no enabled or disabled flag, so only the granular options are
        // carried.
        AdjustThirdPartySharing pluginSharing = new AdjustThirdPartySharing(null);

        int adsConsent = getInt(StringDecoder.decode("", ""), -1);
        if (adsConsent == 1 || adsConsent == 0) {
            pluginSharing.addGranularOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""), String.valueOf(adsConsent));
        }
        pluginSharing.addGranularOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        pluginSharing.addGranularOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        Adjust.trackThirdPartySharing(pluginSharing);
    }

    /**
     * build() sets the listener before returning, so the tracker is notified correctly as long as
     * start() is called on the built instance.
     */
    public static class Builder {
        private String appToken;
        private TrackerListener listener;

        public Builder withListener(TrackerListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withAppToken(String token) {
            this.appToken = token;
            return this;
        }

        public AdjustTracker build() {
            AdjustTracker tracker = new AdjustTracker(appToken);
            tracker.setListener(listener);
            return tracker;
        }
    }
}
