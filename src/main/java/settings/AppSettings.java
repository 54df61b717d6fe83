/*
 * Wraps the application's meta-data Bundle with typed getters for a fixed set of keys. get builds
 * a fresh instance from the package manager on each call, so the next call sees any change to the
 * meta-data. Missing keys fall back to Bundle defaults: null for strings, 0 for the mode and -1
 * for the held-back version.
 */
package settings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import core.AppContext;

// The app's settings, read from the manifest's <meta-data>.
public class AppSettings {
    /**
     * Meta-data key names, looked up exactly as written in the manifest.
     */
    private static final String ADJUST_TOKEN = "app.adjust_token";
    private static final String TOKEN = "app.token";
    private static final String MODE = "app.mode";
    private static final String REGION = "app.region";
    private static final String HELD_BACK_VERSION = "app.held_back_version";

    private final Bundle metaData;

    private AppSettings(Bundle metaData) {
        // An app without meta-data gets an empty Bundle, so every getter returns its default
        // instead of throwing.
        this.metaData = metaData != null ? metaData : new Bundle();
    }

    /**
     * Needs AppContext to hold a context; nothing is cached between calls.
     */
    public static AppSettings get() {
        Context context = AppContext.instance().getContext();
        try {
            return new AppSettings(context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup yields empty settings instead of passing the exception on.
            return new AppSettings(null);
        }
    }

    public String getAdjustToken() {
        return metaData.getString(ADJUST_TOKEN);
    }

    public String getToken() {
        return metaData.getString(TOKEN);
    }

    public int getMode() {
        // Returns 0 when the key is absent or holds a non-int value.
        return metaData.getInt(MODE);
    }

    public String getRegion() {
        return metaData.getString(REGION);
    }

    // the versionCode whose store links are held back, -1 when none
    public int getHeldBackVersion() {
        // Example: with app.held_back_version set to 1 and versionCode 1, VersionGate.isAllowed
        // returns false; without the key, -1 is compared instead.
        return metaData.getInt(HELD_BACK_VERSION, -1);
    }
}
