/*
 * Static wrappers over Android's Log that pass the tag and message through at info, debug, verbose
 * (log) and warning levels.
 */
package app.device;

import android.util.Log;

public class AnalyticsLogger {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.v(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
