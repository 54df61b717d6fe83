package app.session;

// Observer of the app's session: each call is empty unless overridden.
public abstract class LifecycleListener {

    public void onForeground() {
    }

    public void onBackground() {
    }

    public void onUpdate() {
    }

    public void onReset() {
    }
}
