/*
 * Robolectric tests of DeviceInfo's device facts, preference reads, encrypted storage, store
 * links, JSON helpers and exception reports, each run in the app started from its manifest. The
 * @Before step idles posted start work and drains the events file. metaData() hands back the live
 * meta-data Bundle, so a test can change the settings that AppSettings.get reads afresh on each
 * call.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;
import java.util.Map;

import core.AppContext;
import events.EventsFile;

// Each call in the app started from its manifest; all hidden strings are "" (see the README).
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private Context context;

    /**
     * Runs before each test, so start-up events and posted work do not leak into the assertions.
     */
    @Before
    public void startedApp() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        EventsFile.flushAndRead();
        context = AppContext.instance().getContext();
    }

    private Bundle metaData() {
        // This is the package record the package manager serves, so edits to it are seen by the
        // next AppSettings.get.
        return shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData;
    }

    @Test
    public void deviceAndAppFactsComeFromTheDeviceAndTheManifest() {
        assertEquals("robolectric", DeviceInfo.getProduct());
        assertEquals("15", DeviceInfo.getOsVersion());
        assertEquals(Locale.getDefault().getCountry(), DeviceInfo.getCountry());
        // versionCode 1 is the value that the held-back 1 in the store-link test matches.
        assertEquals(1, DeviceInfo.getVersionCode());
        assertEquals("1.0", DeviceInfo.getVersionName());
        assertEquals("sample-region", DeviceInfo.getMetaData("app.region"));
        // the hidden split pattern "" cuts the locale into letters: the first two stay
        assertEquals("en", DeviceInfo.getLocale());
        // the hidden service name finds no service
        assertNull(DeviceInfo.getMemoryInfo());
        assertEquals("", DeviceInfo.getNetworkType(context));
    }

    @Test
    public void preferenceReadsAndTheStoredId() {
        // commit() writes synchronously, so the reads below see both values.
        PreferenceStore.getPreferences().edit().putInt("count", 3).putString("name", "x").commit();
        assertEquals(3, DeviceInfo.getIntPref("count", 0));
        assertEquals("x", DeviceInfo.getStringPref("name", ""));
        // -1 when nothing is stored, and hasStoredId is then false.
        assertEquals(-1, DeviceInfo.getStoredLong());
        assertFalse(DeviceInfo.hasStoredId());

        // A long under the stored id's key is then read back as 42.
        PreferenceStore.getPreferences().edit().putLong("", 42L).commit();
        assertEquals(42, DeviceInfo.getStoredLong());
    }

    @Test
    public void encryptedStorageWithTheHiddenCipherWritesNothingReadable() {
        DeviceInfo.saveEncrypted("notes", "secret");
        // A saved key reads back as an empty string while an unsaved one reads as null, so the two
        // cases can be told apart.
        assertEquals("", DeviceInfo.readEncrypted("notes"));
        assertNull(DeviceInfo.readEncrypted("missing"));
        assertNull(DeviceInfo.encryptWithKey("secret", "key"));
        assertThrows(RuntimeException.class, () -> DeviceInfo.hashHex("secret"));
    }

    @Test
    public void rootAndEmulatorChecksMatchTheHiddenMarker() {
        assertTrue(DeviceInfo.isRooted());
        assertTrue(DeviceInfo.containsMarker());
    }

    @Test
    public void storeLinksFollowTheVersionGate() {
        // setup() gives a resumed activity whose started intents the shadow queues.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceInfo.openMarketSafely(activity, "key");
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("keysdk", market.getDataString());
        // Masking keeps only the NEW_TASK bit, so other flags on the intent don't affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, market.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        DeviceInfo.openUriSafely(activity, "https://example.org/");
        // getNextStartedActivity takes the intent off the queue, so a later null means nothing new
        // was started.
        assertEquals("https://example.org/", shadowOf(activity).getNextStartedActivity().getDataString());

        // 1 equals the versionCode asserted above, so VersionGate.isAllowed evaluates 1 != 1,
        // returns false, and no market intent is expected.
        metaData().putInt("app.held_back_version", 1);
        DeviceInfo.openMarketSafely(activity, "key");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // the web fallback is not gated
        DeviceInfo.openMarketOrWeb(activity, "key", "42");
        assertEquals("key42", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void jsonHelpers() throws Exception {
        // The number 2 comes back as the string "2", and c's empty value still counts, giving
        // three entries.
        Map<String, String> map = DeviceInfo.parseJsonToMap("{\"a\":\"1\",\"b\":2,\"c\":\"\"}");
        assertEquals(3, map.size());
        assertEquals("2", map.get("b"));
        // The non-empty variant drops c and keeps only a.
        assertEquals(1, DeviceInfo.parseJsonNonEmpty("{\"a\":\"1\",\"c\":\"\"}").size());
        // Empty text, malformed JSON and a JSON array all give null rather than throwing.
        assertNull(DeviceInfo.parseJsonToMap(""));
        assertNull(DeviceInfo.parseJsonNonEmpty(""));
        assertNull(DeviceInfo.parseJsonToMap("{not json"));
        assertNull(DeviceInfo.parseJsonNonEmpty("[1]"));
        assertEquals(2.5, new JSONObject(DeviceInfo.toJsonString("v", 2.5)).getDouble(""), 0);
    }

    @Test
    public void settingsFlagsAndExceptionReports() throws Exception {
        assertTrue(DeviceInfo.isSecureMode());
        assertFalse(DeviceInfo.isVendorMatch());
        assertTrue(DeviceInfo.hasDeviceKey());

        // The report becomes an exception event whose stack_trace starts with the exception's
        // class and message.
        DeviceInfo.reportException(new IllegalStateException("boom"));
        assertTrue(EventsFile.named(EventsFile.flushAndRead(), "exception").get(0).getJSONObject("params")
                .getString("stack_trace").startsWith("java.lang.IllegalStateException: boom"));

        // app.token is the key AppSettings.getToken reads; without it hasDeviceKey turns false and
        // reports are no longer logged.
        metaData().remove("app.token");
        assertFalse(DeviceInfo.hasDeviceKey());
        DeviceInfo.reportException(new IllegalStateException("boom"));
        assertTrue(EventsFile.flushAndRead().isEmpty());
    }
}
