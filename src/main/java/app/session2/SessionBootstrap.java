/*
 * Connects the tracker to app startup: initialize() starts the tracker with a listener that
 * flushes EventLogger whenever a session ends, and registers a SessionManager observer that turns
 * each update into an immediate heartbeat.
 */
package app.session2;

import android.app.Application;

import app.session.LifecycleListener;
import app.session.SessionManager;
import events.EventLogger;
import startup.AppInitializer;

public class SessionBootstrap implements AppInitializer {

    private final LifecycleListener sessionCallback = new LifecycleListener() {

        @Override
        public void onUpdate() {
            AppSessionTracker.getInstance().triggerHeartbeat();
        }

        @Override
        public void onReset() {

        }
    };

    private final SessionListener trackerListener = new SessionListener() {
        @Override
        public void onSessionEnd() {
            // The tracker calls this on every last activity stop, even when the session was
            // already inactive.
            EventLogger.getInstance().flush();
        }

        @Override
        public void onInterrupted() {
        }
    };

    @Override
    public void initialize(Application application) {
        AppSessionTracker.getInstance().start(application, trackerListener);
        SessionManager.getInstance().addObserver(sessionCallback);
    }

    // 定义了一个观察者接口，可以被其他类使用来监听会话相关事件
    public interface SessionListener {
        void onSessionEnd(); // 当会话结束时调用
        /**
         * Called by the receiver just before the tracker marks the session inactive.
         */
        void onInterrupted();
    }
}
