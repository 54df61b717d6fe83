/*
 * Tracks foreground app sessions by counting started activities, timing heartbeats and sending
 * usage durations to AnalyticsManager. start() registers activity lifecycle callbacks and a
 * broadcast receiver. After that, each resume compares a stored pause timestamp and the heartbeat
 * gap to decide whether a new session id is made, each pause reports usage, and the last stop ends
 * the session. One Runnable is posted on AppHandler's handler every 30 seconds, and each report
 * moves lastHeartbeat forward so that reported intervals follow on from each other. All of this
 * state is held in the singleton and is shared by the callbacks, the heartbeat and the receiver.
 */
package app.session2;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;

import java.util.Random;

import analytics.AnalyticsManager;
import app.device.AnalyticsLogger;
import app.device.DeviceInfo;
import app.device.PreferenceStore;
import events.EventLogger;
import core.AppHandler;
import strings.StringDecoder;

public class AppSessionTracker {

    private static final String TAG = StringDecoder.decode("", "");
    private SessionBootstrap.SessionListener listener;
    private static AppSessionTracker instance;

    // timekeeping variables
    private boolean enabled = false;
    /**
     * Together with startWallClock this anchors elapsedTime(): the wall clock is read once here
     * and then moved forward only by the monotonic clock, so later changes to the system clock do
     * not shift it.
     */
    private long startElapsed = SystemClock.elapsedRealtime();
    private long startWallClock = System.currentTimeMillis();

    // heartbeat interval
    private final long heartbeatSeconds = 30L;
    /**
     * Start, in elapsedTime() terms, of the interval that the next report covers. It stays 0 until
     * the first startSession().
     */
    private long lastHeartbeat = 0L;


    // session tracking
    private boolean sessionActive = true;
    /**
     * elapsedTime() at the latest startSession(), used by endSession() to compute the session
     * length.
     */
    private long sessionStart = 0L;

    // broadcast receiver, registered once
    private ActionReceiver receiver = null;

    private String sessionId = StringDecoder.decode("", "");
    /**
     * sessionStart of the session that created the current sessionId. It is sent with every report
     * so that reports from resumed sessions still point back to that start.
     */
    private long sessionOrigin = 0;


    // activity tracking
    private int startedActivities = 0;
    /**
     * Reseeded from both clocks on each startSession().
     */
    private final Random random = new Random();


    private AppSessionTracker() {
    }



    /**
     * Each put helper commits synchronously on the calling thread, and the pause callback calls
     * putLong on every activity pause.
     */
    public static void putString(String key,String value){
        PreferenceStore.getPreferences().edit().putString(key, value).commit();
    }

    public static void putLong(String key,long value){
        PreferenceStore.getPreferences().edit().putLong(key, value).commit();
    }

    public static void putInt(String key,int value){
        PreferenceStore.getPreferences().edit().putInt(key, value).commit();
    }

    public static void putFloat(String key,float value){
        PreferenceStore.getPreferences().edit().putFloat(key, value).commit();
    }

    public static void putBoolean(String key,boolean value){
        PreferenceStore.getPreferences().edit().putBoolean(key, value).commit();
    }

    /**
     * Each get helper returns the given default when the key is absent.
     */
    public static String getString(String key,String defValue){
        return PreferenceStore.getPreferences().getString(key, defValue);
    }

    public static long getLong(String key,long defValue){
        return PreferenceStore.getPreferences().getLong(key, defValue);
    }

    public static int getInt(String key,int defValue){
        return PreferenceStore.getPreferences().getInt(key, defValue);
    }

    public static float getFloat(String key,float defValue){
        return PreferenceStore.getPreferences().getFloat(key, defValue);
    }

    public static Boolean getBoolean(String key,Boolean defValue){
        return PreferenceStore.getPreferences().getBoolean(key, defValue);
    }

    // singleton accessor
    public static AppSessionTracker getInstance() {
        // The second check, made inside the lock, ensures that two threads passing the first check
        // together construct only one instance.
        if (instance == null) {
            synchronized (AppSessionTracker.class) {
                if (instance == null) {
                    instance = new AppSessionTracker();
                }
            }
        }
        return instance;
    }

    // current wall-clock time derived from the monotonic clock
    private long elapsedTime() {
        // Example: startWallClock 1,000,000 with 5,000 ms of monotonic time since the anchor gives
        // 1,005,000.
        return startWallClock + (SystemClock.elapsedRealtime() - startElapsed);
    }

    // runnable used to schedule heartbeat callbacks
    private final Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning here without reporting also skips the reschedule inside reportUsage(), so
            // the heartbeat chain stops until startSession() or resumeTracking() posts it again.
            if (!sessionActive) return;
            if (!enabled) return;
            reportUsage();
        }
    };

    // runs when an activity is paused
    private void onActivityLeft(String activity) {
        reportUsage();
    }

    // activity lifecycle callbacks
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, android.os.Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (!enabled) return;
            // Holds started minus stopped activities while tracking is enabled.
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (!enabled) return;
            try {
                AnalyticsLogger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // The stored time is 0 when nothing has been written yet, which makes sinceStored
                // very large and so counts as a new session.
                long storedTime = getLong(StringDecoder.decode("", ""), 0);

                long sinceStored = System.currentTimeMillis() - storedTime;
                AnalyticsLogger.info(StringDecoder.decode("", ""), StringDecoder.decode("", "") + sinceStored);
                newSession = false;
                // Example: a pause 45,000 ms ago exceeds 30,000, so the event is logged, a fresh
                // timestamp is stored and newSession becomes true. A pause 20,000 ms ago leaves
                // newSession false.
                if(sinceStored > heartbeatSeconds* 1000L){
                    //new session
                    EventLogger.getInstance().logEvent(StringDecoder.decode("", ""), null);
                    putLong(StringDecoder.decode("", ""),System.currentTimeMillis());
                    newSession = true;
                }

            } catch (Exception e) {
                // The exception is reported, and the rest of the resume handling still runs.
                DeviceInfo.reportException(e);
            }

            String activityName = activity.getComponentName().getClassName();
            AnalyticsLogger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + activityName);

            // Restarts a session ended by the last stop or by the receiver. startSession() resets
            // lastHeartbeat, so the timeout check below will not fire right after it.
            if (!sessionActive) {
                resumeSession();
            }

            // Runs when the session stayed active but heartbeats lapsed. It uses the newSession
            // value decided above.
            checkSessionTimeout();

            if (startedActivities < 0) {
                startedActivities = 0;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (!enabled) return;
            // This pause time is what the next resume compares against to pick a new session.
            putLong(StringDecoder.decode("", ""),System.currentTimeMillis());

            String activityName = activity.getComponentName().getClassName();
            AnalyticsLogger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + activityName);
            onActivityLeft(activityName);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (!enabled) return;
            AnalyticsLogger.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + activity.getComponentName().getClassName());
            startedActivities--;
            // The session ends only when the count returns to 0, so moving between activities does
            // not end it.
            if (startedActivities == 0) {
                endSession(StringDecoder.decode("", ""));
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, android.os.Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}
    };

    /**
     * Chooses in startSession() whether a new sessionId is generated or the current one is kept.
     */
    private boolean newSession = true;

    // schedules the next heartbeat callback
    private void scheduleHeartbeat() {
        // Delay is 30 × 1000 = 30,000 ms.
        AppHandler.getHandler().postDelayed(heartbeatRunnable, heartbeatSeconds * 1000L);
    }

    // resets internal time base
    private void resetTimeBase() {
        startElapsed = SystemClock.elapsedRealtime();
        startWallClock = System.currentTimeMillis();
    }

    // restarts the session if it's too long since last heartbeat
    private void checkSessionTimeout() {
        // The tolerance is (30 + 10) × 1000 = 40,000 ms. A gap of 41,000 restarts the session with
        // a new id, while a gap of 35,000 does not.
        if (elapsedTime() - lastHeartbeat > (heartbeatSeconds + 10) * 1000L) {

            newSession = true;
            startSession();
        }
    }

    // reports the time passed since the last heartbeat
    private void reportUsage() {
        AnalyticsLogger.info(TAG, StringDecoder.decode("", ""));
        long currentTime = 0;
        long since = 0;
        try {
            currentTime = elapsedTime();
            // Measures from the previous report or from the session start, whichever is later.
            since = currentTime - lastHeartbeat;
            AnalyticsManager.getInstance().reportDuration(sessionId, sessionOrigin,lastHeartbeat,since);
            // If reportDuration throws, this line is skipped, so the next report covers the longer
            // interval.
            lastHeartbeat = currentTime;
            AnalyticsLogger.info(TAG, StringDecoder.decode("", "") + since);
        } catch (Exception ignored) {
        }
        // Runs even after an exception, so the heartbeat keeps running.
        rescheduleHeartbeat();
    }

    // cancels and reschedules the next heartbeat
    private void rescheduleHeartbeat() {
        // Removing first leaves at most one pending copy from this path.
        AppHandler.getHandler().removeCallbacks(heartbeatRunnable);
        scheduleHeartbeat();
    }

    private void resumeSession() {
        AnalyticsLogger.debug(TAG, StringDecoder.decode("", "") + sessionStart);
        startSession();
    }

    // starts a new session or resumes existing one
    private void startSession() {
        sessionStart = elapsedTime();

        random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());
        if (newSession) {
            // The id is the decimal sessionStart followed by a three-digit number from 100 to 999.
            // Example: sessionStart 123456 with nextInt giving 42 produces "123456142".
            sessionId = String.valueOf(sessionStart) + (100 + random.nextInt(900));
            sessionOrigin = sessionStart;
        }
        // The first report after a start measures from the session start.
        lastHeartbeat = sessionStart;
        sessionActive = true;
        rescheduleHeartbeat();
    }

    // notifies the listener and ends the current session
    private void endSession(String reason) {
        // The listener is notified before the guards, so it also fires when the session is already
        // inactive or tracking is disabled.
        if(listener != null){
            listener.onSessionEnd();
        }

        if (!sessionActive) return;
        if (!enabled) return;

        long duration = elapsedTime() - sessionStart;
       AnalyticsLogger.debug(TAG, StringDecoder.decode("", "") + reason + StringDecoder.decode("", "") + duration);
        // Marking the session inactive stops heartbeat reports until a resume restarts the
        // session.
        sessionActive = false;

    }

    // starts tracking only once

    public void start(Application application, SessionBootstrap.SessionListener listener) {
        // Later calls are ignored, so the first listener is kept and the callbacks and receiver
        // are registered only once.
        if (enabled) return;
        this.listener = listener;
        enabled = true;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        registerActionReceiver(application.getApplicationContext());
    }

    // listens to system broadcasts
    private class ActionReceiver extends BroadcastReceiver {
        private String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            lastAction = intent.getAction();
            // The first action is only logged. The second reports pending usage, notifies the
            // listener and ends the session. The third does nothing.
            if (StringDecoder.decode("", "").equals(lastAction)) {
                AnalyticsLogger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            } else if (StringDecoder.decode("", "").equals(lastAction)) {
                AnalyticsLogger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (sessionActive) {
                    reportUsage();
                }
                if(listener != null){
                    listener.onInterrupted();
                }
                // Heartbeats stop reporting until the next activity resume restarts the session.
                sessionActive = false;
            } else if (StringDecoder.decode("", "").equals(lastAction)) {
            }
        }
    }

    // registers the broadcast receiver once
    private void registerActionReceiver(Context context) {
        // Guarded by the receiver field, so the receiver is registered only once.
        if (receiver == null) {
            receiver = new ActionReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoder.decode("", ""));
            filter.addAction(StringDecoder.decode("", ""));
            filter.addAction(StringDecoder.decode("", ""));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above it is registered as not exported, so other apps cannot send
                // to it.
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        }
    }

    // allows external triggering of a heartbeat report
    public void triggerHeartbeat() {
       if (!enabled) return;
        // Posts the heartbeat without delay. The runnable's own checks still decide whether it
        // reports.
        AppHandler.getHandler().post(heartbeatRunnable);
    }

    // resets the time base and resumes the session
    public void resumeTracking() {
        // Restarts the time base from the current clocks, then starts a session. newSession is
        // left unchanged, so the current id is kept unless it was already marked new.
        resetTimeBase();
        resumeSession();
        scheduleHeartbeat();
    }
}
