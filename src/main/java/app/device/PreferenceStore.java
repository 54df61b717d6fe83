/*
 * Looks up the app-private preferences file app_prefs on each call, through the context held by
 * AppContext.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppContext;

public class PreferenceStore {
    private static final String NAME = "app_prefs";

    public static SharedPreferences getPreferences() {
        return AppContext.instance().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
