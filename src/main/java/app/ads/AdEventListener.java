/*
 * Callbacks for each stage of an ad, from request to hide; all but load failure receive the ad's
 * AdInfo.
 */
package app.ads;

public interface AdEventListener {
    void onAdRequested(AdInfo info);

    void onAdLoaded(AdInfo info);

    void onAdLoadFailed(String slot, int code, String message);

    void onAdDisplayed(AdInfo info);

    void onAdClicked(AdInfo info);

    void onUserRewarded(AdInfo info);

    void onAdRevenuePaid(AdInfo info);

    void onAdHidden(AdInfo info);
}
