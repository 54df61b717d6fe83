/*
 * Process-wide holder of the application Context, reached through one eagerly created instance.
 */
package core;

import android.content.Context;

public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    /**
     * Null until setContext runs, so getContext returns null before that.
     */
    private Context context;

    private AppContext() {
    }

    public static AppContext instance() {
        return INSTANCE;
    }

    // set once, by the Application at start
    public void setContext(Context context) {
        // Keeps the application context rather than the one passed in, so a passed Activity is not
        // held; a null argument throws NullPointerException.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
