/*
 * Lazily creates one shared main-thread Handler, and checks the debuggable flag in the application
 * info.
 */
package core;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

public class AppHandler {
    private static Handler handler;

    /**
     * Synchronized, so concurrent first calls create only one Handler; it posts to the main looper
     * whichever thread calls.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    // the app is debuggable
    public static boolean isDebugBuild() {
        // Masks FLAG_DEBUGGABLE out of the flags; needs AppContext to hold a context, or it throws
        // NullPointerException.
        return (AppContext.instance().getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
