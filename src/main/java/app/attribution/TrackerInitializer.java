/*
 * Startup hook that builds an AdjustTracker from the configured token, starts it and then observes
 * app lifecycle. When the tracker reports ready the session manager tries to send its session, and
 * each return to foreground resends the third-party-sharing options.
 */
package app.attribution;

import android.app.Application;

import app.session.LifecycleListener;
import app.session.SessionManager;
import app.session.TrackerListener;
import startup.AppInitializer;
import settings.AppSettings;

public class TrackerInitializer implements AppInitializer {
    private AdjustTracker tracker;

    private final LifecycleListener baseListener = new LifecycleListener() {
        @Override
        public void onForeground() {
            if (tracker != null) {
                tracker.configureThirdPartySharing();
            }
        }

        @Override
        public void onBackground() {
        }
    };

    private final TrackerListener sdkListener = new TrackerListener() {
        @Override
        public void onTrackerReady() {
            SessionManager.getInstance().trySendSession();
        }
    };

    @Override
    public void initialize(Application application) {
        tracker = new AdjustTracker.Builder()
                .withAppToken(AppSettings.get().getAdjustToken())
                .withListener(sdkListener)
                .build();

        // start() runs before the observer is added, so the first sharing update comes from the
        // config build rather than onForeground.
        tracker.start();
        SessionManager.getInstance().addObserver(baseListener);
    }
}
