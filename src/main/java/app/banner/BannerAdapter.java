/*
 * Banner form of the ad unit: it wraps one MaxAdView made in initAdUnit, loads into it, and on
 * show lays it over the activity's content at the position and size set by setData. Readiness
 * comes from the ad recorded by the base class, not from the view.
 */
package app.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;

import org.json.JSONArray;

import app.ads.AdEventListener;
import app.mediation.AdUnitBase;

public class BannerAdapter extends AdUnitBase {
    private MaxAdView adView;

    // Place of the banner in pixels, as setData gives it.
    private int x = 0;
    private int y = 0;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public BannerAdapter(String slotId, String adUnitId, String networkKey, String slotUuid, AdEventListener listener) {
        super(slotId, adUnitId, networkKey, slotUuid, listener);
    }

    @Override
    protected void initAdUnit() {
        // Uses the activity held by the base class; until this runs adView is null, so loadAd,
        // setLocalExtraParameter and showAd do nothing.
        adView = new MaxAdView(adUnitId, activity);
        adView.setListener(adListener);
        adView.setRevenueListener(revenueListener);
    }

    @Override
    public void loadAd() {
        if (adView != null) {
            adView.loadAd();
        }
    }

    @Override
    public boolean isAdReady() {
        return loadedAd != null;
    }

    @Override
    protected void setLocalExtraParameter(String key, Object value) {
        if (adView != null) {
            adView.setLocalExtraParameter(key, value);
        }
    }

    public void setData(JSONArray arr) {
        // Entries 0 to 3 are read as x, y, width and height, and a missing entry becomes 0, so
        // [10, 20, 320] gives width 320 and height 0.
        x = arr.optInt(0);
        y = arr.optInt(1);
        width = arr.optInt(2);
        height = arr.optInt(3);
    }

    @Override
    protected void showAd(Activity activity) {
        if (adView == null) return;

        // A view can have only one parent, so it is taken off any earlier container before being
        // added again.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView.setX(x);
        adView.setY(y);
        activity.addContentView(adView, new ViewGroup.LayoutParams(width, height));
    }
}
