// Stand-in for the attribution service SDK: the app's configuration, with its listeners.
package com.adjust.sdk;

import android.content.Context;

/**
 * Only stores what it is given; the constructor checks neither token nor environment, and log
 * level, background sending and the Facebook id are kept but never read back.
 */
public class AdjustConfig {
    private final Context context;
    private final String appToken;
    private final String environment;
    private boolean sendingInBackground;
    private LogLevel logLevel = LogLevel.INFO;
    private String fbAppId;
    private OnAttributionChangedListener onAttributionChangedListener;
    private OnSessionTrackingFailedListener onSessionTrackingFailedListener;
    private OnEventTrackingFailedListener onEventTrackingFailedListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void enableSendingInBackground() {
        sendingInBackground = true;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setFbAppId(String fbAppId) {
        this.fbAppId = fbAppId;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.onAttributionChangedListener = listener;
    }

    public void setOnSessionTrackingFailedListener(OnSessionTrackingFailedListener listener) {
        this.onSessionTrackingFailedListener = listener;
    }

    public void setOnEventTrackingFailedListener(OnEventTrackingFailedListener listener) {
        this.onEventTrackingFailedListener = listener;
    }

    public String getAppToken() {
        return appToken;
    }

    public OnAttributionChangedListener getOnAttributionChangedListener() {
        return onAttributionChangedListener;
    }

    public OnSessionTrackingFailedListener getOnSessionTrackingFailedListener() {
        return onSessionTrackingFailedListener;
    }

    public OnEventTrackingFailedListener getOnEventTrackingFailedListener() {
        return onEventTrackingFailedListener;
    }
}
