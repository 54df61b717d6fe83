/*
 * Callback with one method, signalling that a tracker has become ready.
 */
package app.session;

public interface TrackerListener {
    void onTrackerReady();
}
