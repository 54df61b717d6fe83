// Stand-in for the attribution service SDK: keeps what the app hands it, for a test to read, and answers on the main thread; nothing is attributed here.
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Adjust {
    public static final String SDK_VERSION = "stand-in-1.0";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, String> globalCallbackParameters = new LinkedHashMap<>();
    private static final List<AdjustThirdPartySharing> thirdPartySharings = new ArrayList<>();
    private static AdjustConfig config;

    private Adjust() {
    }

    /**
     * Only stores the config here; the real SDK starts tracking with it.
     */
    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static AdjustConfig getConfig() {
        return config;
    }

    public static void addGlobalCallbackParameter(String key, String value) {
        globalCallbackParameters.put(key, value);
    }

    public static Map<String, String> getGlobalCallbackParameters() {
        return globalCallbackParameters;
    }

    public static void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
        thirdPartySharings.add(sharing);
    }

    public static List<AdjustThirdPartySharing> getThirdPartySharings() {
        return thirdPartySharings;
    }

    public static void getAttribution(final OnAttributionReadListener listener) {
        // Always answers null here; the real SDK hands over the attribution once it is known.
        MAIN.post(() -> listener.onAttributionRead(null));
    }

    public static void getAdid(final OnAdidReadListener listener) {
        MAIN.post(() -> listener.onAdidRead(null));
    }

    public static void getSdkVersion(final OnSdkVersionReadListener listener) {
        MAIN.post(() -> listener.onSdkVersionRead(SDK_VERSION));
    }
}
