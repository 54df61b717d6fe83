/*
 * Runs the app's start-up in onCreate: stores the context, registers the session lifecycle
 * callbacks, then runs the tracker and session initializers in that order.
 */
package startup;

import android.app.Application;

import app.attribution.TrackerInitializer;
import app.session.SessionManager;
import app.session2.SessionBootstrap;
import core.AppContext;

// The start: the app's Application, named in the manifest.
public class SdkApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first, so code that reads AppContext during the steps below does not get null.
        AppContext.instance().setContext(this);
        registerActivityLifecycleCallbacks(SessionManager.getInstance());
        new TrackerInitializer().initialize(this);
        new SessionBootstrap().initialize(this);
    }
}
