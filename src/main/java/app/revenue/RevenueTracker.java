/*
 * Keeps a running sum of ad revenue in app preferences through one lazily created instance, and
 * logs that sum as an ad_revenue event with a total field.
 */
package app.revenue;

import android.content.SharedPreferences;

import org.json.JSONObject;

import app.device.PreferenceStore;
import events.EventLogger;

// Adds up paid ad revenue across sessions; the total is logged when an ad is hidden.
public class RevenueTracker {
    private static final String KEY_TOTAL = "ad_revenue_total";

    private static RevenueTracker instance;

    public static RevenueTracker getInstance() {
        if (instance == null) {
            synchronized (RevenueTracker.class) {
                if (instance == null) {
                    instance = new RevenueTracker();
                }
            }
        }
        return instance;
    }

    private double getTotal() {
        // SharedPreferences has no double type, so the sum is kept as its raw IEEE bits; the
        // default 0L decodes to 0.0.
        long bits = PreferenceStore.getPreferences().getLong(KEY_TOTAL, 0L);
        return Double.longBitsToDouble(bits);
    }

    /**
     * Synchronized so two calls cannot both read the old sum and lose one addition; for example,
     * 1.5 plus 0.25 stores the bits of 1.75.
     */
    public synchronized void addRevenue(double revenue) {
        SharedPreferences.Editor editor = PreferenceStore.getPreferences().edit();
        editor.putLong(KEY_TOTAL, Double.doubleToLongBits(getTotal() + revenue));
        editor.apply();
    }

    public void onAdHidden() {
        try {
            JSONObject data = new JSONObject();
            data.put("total", getTotal());
            EventLogger.getInstance().logEvent("ad_revenue", data);
        } catch (Exception ignored) {
        }
    }
}
