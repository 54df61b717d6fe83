package gate;

import app.device.DeviceInfo;
import settings.AppSettings;

public class VersionGate {

    // store links are allowed unless the settings hold this install's version back
    public static boolean isAllowed() {
        return AppSettings.get().getHeldBackVersion() != DeviceInfo.getVersionCode();
    }
}
