/*
 * Collects device, build, locale, network, package and settings facts from the Android context
 * held by AppContext, and keeps small encrypted text files in the app's private files directory.
 * Writes go through encryptForContext and reads through decryptForContext, and both use the app's
 * package name as the key, so a file can only be read back by a build with the same package name.
 * Preference getters all read the one SharedPreferences instance from PreferenceStore. Several
 * checks (build tags, file paths, shell output, system properties, network interface names)
 * combine into one yes/no answer. Market and URI helpers build view intents and start them from an
 * Activity.
 */
package app.device;

import analytics.AnalyticsManager;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import core.AppContext;
import core.AppHandler;
import gate.VersionGate;
import settings.AppSettings;
import strings.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class DeviceInfo {

    /**
     * Each constant is decoded once when the class loads and is reused by the comparisons, URL
     * building and intent matching below.
     */
    private static final String cachedBrand = StringDecoder.decode("", "");
    private static final String vendorName = StringDecoder.decode("", "");
    private static final String uriScheme = StringDecoder.decode("", "");
    private static final String targetPackage = StringDecoder.decode("", "");
    private static final String romMarker = StringDecoder.decode("", "");
    private static final String secondaryMarker = StringDecoder.decode("", "");
    private static final String deviceBrand = StringDecoder.decode("", "");
    public static final String sdkTag = StringDecoder.decode("", "");
    /**
     * Process name memo for getProcessName; it stays null or empty until a lookup succeeds, and
     * every call re-tries the lookup until then.
     */
    private static String cachedProcessName = null;

    /**
     * Creating the file first is harmless, because openFileOutput in MODE_PRIVATE truncates it
     * anyway. If encryption returns null, write throws, the exception is swallowed, and the file
     * is left empty.
     */
    public static void saveEncrypted(String filename, String content) {
        final Context context = AppContext.instance().getContext();

        BufferedWriter out = null;
        try {
            final File file = new File(AppContext.instance().getContext().getFilesDir(), filename);
            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
            out = new BufferedWriter(new OutputStreamWriter(fos));
            // The third argument is not used for the key: encryptForContext always keys on
            // context.getPackageName().
            String cipher = encryptForContext(context, content, context.getPackageName());
            out.write(cipher);
        } catch (Exception e) {
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception ex) {
            }
        }
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    public static String getStoredId() {
        // The key and default are passed to getStringPref, so a missing entry yields the default
        // rather than null.
        return getStringPref(StringDecoder.decode("", ""), "");
    }

    /**
     * Settings.Global.getInt without a default throws SettingNotFoundException when the entry is
     * absent, so a missing setting counts as off. Only the exact value 1 counts as on; 0, 2 or any
     * other value returns false.
     */
    public static boolean isGlobalFlagSet() {
        try {
            int enabled = Settings.Global
                    .getInt(AppContext.instance().getContext().getContentResolver(), StringDecoder.decode("", ""));
            return enabled == 1;
        } catch (Settings.SettingNotFoundException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public static boolean isRooted() {
        return matchesTagPathOrCommand();
    }

    /**
     * Runs three checks in order and stops at the first hit: a substring of Build.TAGS, then the
     * existence of any path in the list, then a shell command. Later checks run only when earlier
     * ones find nothing.
     */
    public static boolean matchesTagPathOrCommand() {
        // 先检测 Build.TAGS
        String tags = Build.TAGS;
        if (tags != null && tags.contains(StringDecoder.decode("", ""))) {
            return true;
        }
        // 检测路径是否存在
        String[] suPaths = {
                StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),StringDecoder.decode("", "")
        };
        try {
            for (String path : suPaths) {
                if (new java.io.File(path).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 执行命令并检查输出
        ArrayList<String> list = runCommandLines(new String[] { StringDecoder.decode("", ""), StringDecoder.decode("", "") });
        // Any output line at all counts as a hit. A null list (exec failed) and an empty list (no
        // output) both fall through to false.
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static boolean isSameBrand() {
        return deviceBrand.equalsIgnoreCase(romMarker);
    }

    public static boolean hasDeviceKey() {
        return AppSettings.get().getToken() != null && AppSettings.get().getToken().contains(StringDecoder.decode("", ""));
    }

    /**
     * Returns null when the file is missing or reading fails. Lines are joined with no separator,
     * which matches the single-line output of Base64 NO_WRAP. An empty file gives "" from
     * decryptForContext, not null.
     */
    public static String readEncrypted(String filename) {
        final Context context = AppContext.instance().getContext();

        final StringBuilder sb = new StringBuilder();
        BufferedReader in = null;
        try {
            final File file = new File(AppContext.instance().getContext().getFilesDir(), filename);
            if (!file.exists()) {
                return null;
            }
            final FileInputStream fis = context.openFileInput(filename);
            in = new BufferedReader(new InputStreamReader(fis));
            String line;
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ex) {
            }
        }

        String cipher = sb.toString();
        return decryptForContext(context, cipher, context.getPackageName());
    }

    /**
     * Any exception, including a missing context, makes this return null rather than throw.
     */
    public static String getSecureSetting() {
        try {
            return Settings.Secure.getString(AppContext.instance().getContext().getContentResolver(), StringDecoder.decode("", ""));
        } catch (Exception ex) {
        }
        return null;
    }

    public static boolean isGlobalSwitchOn() {
        try {
            int auto = Settings.Global
                    .getInt(AppContext.instance().getContext().getContentResolver(), StringDecoder.decode("", ""));
            return auto == 1;
        } catch (Settings.SettingNotFoundException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * A property counts as present when getProperty returns non-null, even if it is empty. One
     * present property out of the four is enough to return true.
     */
    public static boolean hasAnyCheckedProperty() {
        final Properties properties = System.getProperties();
        final String value1 = properties.getProperty(StringDecoder.decode("", ""));
        final String value2 = properties.getProperty(StringDecoder.decode("", ""));
        final String value3 = properties.getProperty(StringDecoder.decode("", ""));
        final String value4 = properties.getProperty(StringDecoder.decode("", ""));
        return value1 != null || value2 != null || value3 != null || value4 != null;
    }

    /**
     * A null or empty locale string is returned unchanged. Otherwise a decoded substring is
     * replaced first, then the result is split. With more than two parts, only the first two are
     * kept and re-joined, so three parts such as a, b and c become a and b with the decoded joiner
     * between them.
     */
    public static String getLocale() {
        String language = AppContext.instance().getContext().getResources().getConfiguration().locale.toString();
        if (TextUtils.isEmpty(language)) {
            return language;
        }
        language = language.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        String[] localeParts = language.split(StringDecoder.decode("", ""));
        if (localeParts.length > 2) {
            return localeParts[0] + StringDecoder.decode("", "") + localeParts[1];
        }
        return language;
    }

    /**
     * Returns null when the activity manager service is unavailable. Otherwise the bundle holds
     * total and available memory in bytes and the low-memory flag, each under its decoded key.
     */
    public static Bundle getMemoryInfo() {
        Context context = AppContext.instance().getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode("", ""));
        if (am != null) {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            Bundle bundle = new Bundle();
            bundle.putLong(StringDecoder.decode("", ""), mi.totalMem);
            bundle.putLong(StringDecoder.decode("", ""), mi.availMem);
            bundle.putBoolean(StringDecoder.decode("", ""), mi.lowMemory);
            return bundle;
        }
        return null;
    }

    /**
     * Both stored values must be present. getStoredLong returns -1 when its preference is absent,
     * and that alone rules the id out before the string is checked.
     */
    public static boolean hasStoredId() {

        if (getStoredLong() == -1) {
            return false;
        }

        return !TextUtils.isEmpty(getStoredId());

    }


    public static boolean isSecureMode() {
        return 1 == AppSettings.get().getMode();
    }

    public static String getModel() {
        return trimWhitespace(Build.MODEL);
    }

    public static int getSimState() {
        TelephonyManager tm = (TelephonyManager) AppContext.instance().getContext()
                .getSystemService(StringDecoder.decode("", ""));
        return tm.getSimState();
    }

    /**
     * The result depends on what is present. If the manifest has no meta-data bundle, the
     * dereference throws, the exception is caught, and "" is returned. If the bundle exists but
     * lacks the key, getString returns null, so the caller gets null rather than "".
     */
    public static String getMetaData(String key) {
        ApplicationInfo appInfo = null;
        String msg = "";
        try {
            appInfo = AppContext.instance().getContext().getPackageManager().getApplicationInfo(AppContext.instance().getContext().getPackageName(), PackageManager.GET_META_DATA);
            msg = appInfo.metaData.getString(key);
        } catch (Exception e) {

        }
        return msg;
    }

    public static boolean isMarketMatch(String target) {
        return StringDecoder.decode("", "").equals(target);
    }

    public static boolean isGlobalOptionOn() {
        try {
            return Settings.Global.getInt(AppContext.instance().getContext().getContentResolver(), StringDecoder.decode("", "")) == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getStubText() {
        return StringDecoder.decode("", "");
    }

    /**
     * Android names an app's default process after its package, so equality means the caller runs
     * in the main process. A secondary process declared with a suffix will not match.
     */
    public static boolean isMainProcess(final Context context) {
        final String packageName = context.getPackageName();
        final String processName = getProcessName(context);

        return TextUtils.equals(packageName, processName);
    }

    /**
     * Lookup order is the memo, then readProcessName for this pid, then a scan of running app
     * processes for a matching pid. If the activity manager is null this returns "" without
     * caching it. If nothing matches or an exception occurs, the possibly null value from
     * readProcessName is returned.
     */
    public static String getProcessName(final Context context) {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        try {
            final int pid = android.os.Process.myPid();
            cachedProcessName = readProcessName(pid);

            if (!TextUtils.isEmpty(cachedProcessName)) {
                return cachedProcessName;
            }

            final ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(StringDecoder.decode("", ""));
            if (activityManager == null) {
                return "";
            }

            for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    cachedProcessName = process.processName;
                    return cachedProcessName;
                }
            }

        } catch (Exception ex) {

        }

        return cachedProcessName;
    }

    /**
     * Digests the platform-default-charset bytes of the text and renders each byte as two
     * lowercase hex digits. For example, byte -1 masks to 255 and gives "ff", while byte 10 gives
     * "a" and is padded to "0a". An unavailable algorithm is rethrown unchecked.
     */
    public static String hashHex(String text) {
        try {
            MessageDigest digester = MessageDigest.getInstance(StringDecoder.decode("", ""));
            digester.update(text.getBytes());
            byte[] hash = digester.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aHash : hash) {
                String hex = Integer.toHexString(0xFF & aHash);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The key is normalised to 16 characters before use. A 23-character key keeps only its first
     * 16 characters. A 10-character key gets the decoded padding string appended 6 times. Returns
     * null for an empty key or on any failure. Otherwise the ciphertext is returned as Base64 with
     * no line wrapping, which is what decryptWithKey expects.
     */
    public static String encryptWithKey(String data, String key) {
        String result = null;
        try {
            if (TextUtils.isEmpty(key)) {
                System.out.print(StringDecoder.decode("", ""));
                return null;
            }
            int strLen = key.length();
            if (strLen != 16) {
                if (strLen > 16) {
                    key = key.substring(0, 16);
                }
                if (strLen < 16) {
                    for (int i = 0, times = 16 - strLen; i < times; i++) {
                        key += StringDecoder.decode("", "");
                    }
                }
            }

            // 创建秘密密钥
            byte[] encodeFormat = key.getBytes(StringDecoder.decode("", ""));
            SecretKeySpec secretKey = new SecretKeySpec(encodeFormat, StringDecoder.decode("", ""));
            // 创建密码器
            Cipher cipher = Cipher.getInstance(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            // 初始化
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // 获取加密内容的字节数组
            byte[] byteEncode = data.getBytes(StringDecoder.decode("", ""));
            // 加密
            byte[] byteAES = cipher.doFinal(byteEncode);
            // base64
            result = Base64.encodeToString(byteAES, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isGlobalSettingOn() {
        try {
            return Settings.Global.getInt(AppContext.instance().getContext().getContentResolver(), StringDecoder.decode("", "")) == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null for empty input or JSON that does not parse. Keys that are empty strings are
     * skipped, and each value is read with getString, which converts non-string JSON values to
     * text. One failing value aborts the whole parse and returns null, unlike parseJsonNonEmpty.
     */
    public static Map<String, String> parseJsonToMap(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            JSONObject jsonObjectAll = new JSONObject(jsonStr);
            Map<String, String> maps = new HashMap<>();
            Iterator<String> it = jsonObjectAll.keys();
            while (it.hasNext()) {
                String key = it.next();
                if (!TextUtils.isEmpty(key)) {
                    maps.put(key, jsonObjectAll.has(key) ? jsonObjectAll.getString(key) : "");
                }
            }
            return maps;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isVendorMatch() {
        return vendorName.equalsIgnoreCase(AppSettings.get().getRegion());
    }

    public static boolean containsMarker() {
        return StringDecoder.decode("", "").contains(StringDecoder.decode("", ""));
    }

    public static int getMnc() {
        return AppContext.instance().getContext().getResources().getConfiguration().mnc;
    }

    /**
     * Reads this app's own package info with no extra flags. Returns null if the package manager
     * cannot find it.
     */
    public static PackageInfo getPackageInfo() {
        Context context = AppContext.instance().getContext();
        final PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static String getJavaProperty() {
        return System.getProperty(StringDecoder.decode("", ""));
    }

    /**
     * Reads back the fixed-name file written by saveStringToFile. The null and empty cases are the
     * same as in readEncrypted.
     */
    public static String readStoredFile() {
        final Context context = AppContext.instance().getContext();

        final StringBuilder sb = new StringBuilder();
        BufferedReader in = null;
        try {
            final File file = new File(AppContext.instance().getContext().getFilesDir(),
                    StringDecoder.decode("", ""));
            if (!file.exists()) {
                return null;
            }
            final FileInputStream fis = context.openFileInput(StringDecoder.decode("", ""));
            in = new BufferedReader(new InputStreamReader(fis));
            String line;
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ex) {
            }
        }

        String cipher = sb.toString();
        return decryptForContext(context, cipher, context.getPackageName());
    }

    /**
     * A null context or missing connectivity service gives "". Otherwise the type is chosen as
     * follows: no active network, Wi-Fi and other types each map to a decoded label. Mobile
     * reports the network's extra info after trimWhitespace, and falls back to a decoded label
     * when that is null or blank.
     */
    public static String getNetworkType(Context context) {
        if (context == null) {
            return "";
        }
        String netType = "";
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode("", ""));
        if (manager == null) {
            return netType;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null) {
            netType = StringDecoder.decode("", "");
        } else {
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode("", "");
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                String ssid = networkInfo.getExtraInfo();
                if (ssid != null) {
                    ssid = trimWhitespace(ssid);
                }
                if (TextUtils.isEmpty(ssid)) {
                    ssid = StringDecoder.decode("", "");
                }
                netType = ssid;
            } else {
                netType = StringDecoder.decode("", "");
            }
        }
        return netType;
    }

    /**
     * Null or empty input gives "". Otherwise every match of the decoded regex becomes a single
     * space and the ends are trimmed.
     */
    public static String trimWhitespace(String text) {
        if (TextUtils.isEmpty(text)) return "";
        return text.replaceAll(StringDecoder.decode("", ""), " ").trim();
    }

    public static String getStringPref(String key, String defaultValue) {
        final SharedPreferences preferences = PreferenceStore.getPreferences();
        return preferences.getString(key, defaultValue);
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static boolean hasBaseMarker() {
        return AppSettings.get().getToken() != null && AppSettings.get().getToken().contains(StringDecoder.decode("", ""));
    }

    /**
     * Never returns null or empty: a blank value or any exception yields the decoded fallback.
     */
    public static String getSecureSettingOrDefault() {
        try {
            final String id = Settings.Secure.getString(AppContext.instance().getContext().getContentResolver(), StringDecoder.decode("", ""));
            return TextUtils.isEmpty(id) ? StringDecoder.decode("", "") : id;
        } catch (Exception ex) {
        }
        return StringDecoder.decode("", "");
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isDefaultBrand() {
        return romMarker.equalsIgnoreCase(romMarker);
    }

    public static boolean isReportingEnabled() {
        return AppSettings.get().getToken() != null && AppSettings.get().getToken().contains(StringDecoder.decode("", ""));
    }

    public static String getSystemTag() {
        return invokeReflectedLookup(StringDecoder.decode("", ""));
    }

    /**
     * The long version code is converted to int through its decimal text. A value above
     * Integer.MAX_VALUE makes parseInt throw NumberFormatException. A null package info throws
     * NullPointerException.
     */
    public static int getVersionCode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Integer.parseInt(String.valueOf(getPackageInfo().getLongVersionCode()))
                : Integer.parseInt(String.valueOf(getPackageInfo().versionCode));
    }

    public static boolean isAbnormalBuild() {
        return cachedBrand.contains(cachedBrand);
    }

    public static String getManufacturer() {
        return trimWhitespace(Build.MANUFACTURER);
    }


    public static int getMcc() {
        return AppContext.instance().getContext().getResources().getConfiguration().mcc;
    }

    public static String getSystemTagAlt() {
        return invokeReflectedLookup(StringDecoder.decode("", ""));
    }


    /**
     * Same parsing as parseJsonToMap, except for two differences. Entries whose value equals the
     * decoded sentinel are dropped. A failure on one entry skips only that entry instead of
     * discarding the whole map.
     */
    public static Map<String, String> parseJsonNonEmpty(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            JSONObject jsonObjectAll = new JSONObject(jsonStr);
            Map<String, String> maps = new HashMap<>();
            Iterator<String> it = jsonObjectAll.keys();
            while (it.hasNext()) {
                String key = it.next();
                if (!TextUtils.isEmpty(key)) {
                    try {
                        String value = jsonObjectAll.has(key) ? jsonObjectAll.getString(key) : "";
                        if (!TextUtils.equals(value, StringDecoder.decode("", ""))) {
                            maps.put(key, value);
                        }
                    } catch (Exception ex) {

                    }
                }
            }
            return maps;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isGlobalToggleOn() {
        try {
            return Settings.Global.getInt(AppContext.instance().getContext().getContentResolver(), StringDecoder.decode("", "")) == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes the file shared by saveStringToFile and readStoredFile, so readStoredFile then
     * returns null.
     */
    public static void deleteStoredFile() {
        File file = new File(AppContext.instance().getContext().getFilesDir(), StringDecoder.decode("", ""));
        if (file.exists()) {
            file.delete();
        }
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getSystemTagTwo() {
        return invokeReflectedLookup(StringDecoder.decode("", ""));
    }


    /**
     * Both a missing preference and a read failure collapse to "", so callers never see null.
     */
    public static String getStoredTextOrEmpty() {
        try {
            String value = getStringPref(StringDecoder.decode("", ""), "");
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * getIdentifier returns 0 when the resource is not found, and that case yields 0 pixels. A
     * found dimension is converted to whole pixels by getDimensionPixelOffset.
     */
    public static int getResourceDimension() {
        Resources localResources = AppContext.instance().getContext().getResources();
        int identifier = localResources.getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (identifier > 0) {
            return AppContext.instance().getContext().getResources().getDimensionPixelOffset(identifier);
        } else {
            return 0;
        }
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    public static float getFloatPref(String key, float defaultValue) {
        final SharedPreferences preferences = PreferenceStore.getPreferences();
        return preferences.getFloat(key, defaultValue);
    }

    public static boolean isGlobalModeOn() {
        try {
            return Settings.Global
                    .getInt(AppContext.instance().getContext().getContentResolver(), StringDecoder.decode("", ""))
                    == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int getIntPref(String key, int defaultValue) {
        final SharedPreferences preferences = PreferenceStore.getPreferences();
        return preferences.getInt(key, defaultValue);
    }

    /**
     * Returns true as soon as any interface name matches one of three decoded patterns: two
     * substring tests and one exact match. An enumeration failure is logged and the result is
     * false.
     */
    public static boolean hasNetworkInterfaceMarker() {
        try {
            final Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                final NetworkInterface networkInterface = networkInterfaces.nextElement();
                String name = networkInterface.getName();
                if (name == null) {
                    name = "";
                }
                if (name.contains(StringDecoder.decode("", "")) || name.equals(StringDecoder.decode("", ""))
                        || name.contains(StringDecoder.decode("", ""))) {
                    return true;
                }
            }
        } catch (Exception ex) {
            AnalyticsLogger.warn(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        return false;
    }

    public static long getStoredLong() {
        return getLongPref(StringDecoder.decode("", ""), -1L);
    }

    /**
     * getRealMetrics measures the full display, including areas covered by system decorations. The
     * array holds width at index 0 and height at index 1.
     */
    public static int[] getScreenSize() {
        WindowManager windowManager = (WindowManager) AppContext.instance().getContext().getSystemService(StringDecoder.decode("", ""));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static long getLongPref(String key, long defaultValue) {
        final SharedPreferences preferences = PreferenceStore.getPreferences();
        return preferences.getLong(key, defaultValue);
    }

    public static String getSystemTagThree() {
        return invokeReflectedLookup(StringDecoder.decode("", ""));
    }

    /**
     * Returns null only when requireAllowed is set and VersionGate refuses. The URI target is the
     * app's own package, unless a non-empty deviceKey differs from it; then deviceKey, a decoded
     * separator and appId are used. If an activity from targetPackage can handle the intent, the
     * intent is pinned to it. Otherwise it stays implicit.
     */
    private static Intent buildMarketIntent(Context context, String deviceKey, String appId, boolean requireAllowed) {
        if (requireAllowed && !VersionGate.isAllowed()) return null;

        String packageName = context.getPackageName();
        if (!TextUtils.isEmpty(deviceKey) && !TextUtils.equals(deviceKey, packageName)) {
            packageName = deviceKey + StringDecoder.decode("", "") + appId;
        }
        String url = uriScheme + packageName;
        Intent intent = new Intent(StringDecoder.decode("", ""), Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        final List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo ri : infos) {
            if (TextUtils.equals(ri.activityInfo.applicationInfo.packageName, targetPackage)) {
                ComponentName comp = new ComponentName(ri.activityInfo.applicationInfo.packageName, ri.activityInfo.name);
                intent.setComponent(comp);
                break;
            }
        }
        return intent;
    }

    public static boolean isKnownPackage() {
        String pkg = AppContext.instance().getContext().getPackageName();
        return TextUtils.equals(StringDecoder.decode("", ""), pkg)
                || TextUtils.equals(StringDecoder.decode("", ""), pkg);
    }

    /**
     * Works like buildMarketIntent, but derives the suffix from the package name itself. The first
     * four characters are dropped when the name is longer than four, and dots become underscores,
     * so com.example.app becomes example_app.
     */
    private static Intent buildPackageIntent(Context context, String deviceKey, boolean requireAllowed) {
        if (requireAllowed && !VersionGate.isAllowed()) return null;

        String packageName = context.getPackageName();
        String name = packageName.length() > 4
                ? packageName.substring(4) : packageName;
        String key = name.replace('.', '_');
        if (!TextUtils.isEmpty(deviceKey) && !TextUtils.equals(deviceKey, packageName)) {
            packageName = deviceKey + StringDecoder.decode("", "") + key;
        }
        String url = uriScheme + packageName;
        Intent intent = new Intent(StringDecoder.decode("", ""), Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        final List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo ri : infos) {
            if (TextUtils.equals(ri.activityInfo.applicationInfo.packageName, targetPackage)) {
                ComponentName comp = new ComponentName(ri.activityInfo.applicationInfo.packageName, ri.activityInfo.name);
                intent.setComponent(comp);
                break;
            }
        }
        return intent;
    }

    public static boolean isSameRom() {
        return secondaryMarker.equalsIgnoreCase(romMarker);
    }

    /**
     * The Boolean default is unboxed when passed to SharedPreferences.getBoolean, so a null
     * default throws NullPointerException.
     */
    public static Boolean getBooleanPref(String key, Boolean defaultValue) {
        final SharedPreferences preferences = PreferenceStore.getPreferences();
        return preferences.getBoolean(key, defaultValue);
    }

    public static String getBuildType() {
        return Build.TYPE;
    }

    /**
     * The path is a decoded prefix, the pid and a decoded suffix. Only the first line is read and
     * trimmed. Failures go to reportException and yield null, which lets getProcessName fall back
     * to the activity manager.
     */
    private static String readProcessName(int pid) {
        BufferedReader reader = null;
        try {
            final String path = StringDecoder.decode("", "")
                    + pid + StringDecoder.decode("", "");
            reader = new BufferedReader(new FileReader(path));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Exception ex) {
            reportException(ex);
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception ex) {
                reportException(ex);
            }
        }
        return null;
    }

    public static String getNetworkTypeAlias(Context context) {
        return getNetworkType(context);
    }

    public static String getLocaleOf(Context context) {
        String language = context.getResources().getConfiguration().locale.toString();
        if (TextUtils.isEmpty(language)) {
            return language;
        }
        language = language.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        String[] localeParts = language.split(StringDecoder.decode("", ""));
        if (localeParts.length > 2) {
            return localeParts[0] + StringDecoder.decode("", "") + localeParts[1];
        }
        return language;
    }

    public static String encryptForContext(Context context, String data, String pkg) {
        return encryptWithKey(data, context.getPackageName());
    }

    /**
     * Empty ciphertext maps to "" instead of reaching the cipher, so an empty file reads back as
     * "" rather than null.
     */
    public static String decryptForContext(Context context, String data, String pkg) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        return decryptWithKey(data, context.getPackageName());
    }

    /**
     * Captures the full printed stack trace, including causes, as one string. Returns null only if
     * printing fails.
     */
    public static String stackTraceToString(Exception ex) {
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            ex.printStackTrace(new PrintStream(outputStream));
            return outputStream.toString();
        } catch (Exception ex1) {
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ex1) {
                }
            }
        }
        return null;
    }

    /**
     * Loads a class by its decoded name and calls a public method on it that takes one String. The
     * invoke receiver is ignored when that method is static. Any reflection failure, or a
     * non-String result, yields the decoded default instead of throwing.
     */
    public static String invokeReflectedLookup(String key) {
        try {
            Class<?> c = Class.forName(StringDecoder.decode("", ""));
            Method get = c.getMethod(StringDecoder.decode("", ""), String.class);
            return (String) get.invoke(c, key);
        } catch (Exception ex) {
        }
        return StringDecoder.decode("", "");
    }

    public static String toJsonWithValue(String value) {
        return toJsonString(value, -1);
    }

    /**
     * An empty value and a number of exactly -1 are both left out, so toJsonWithValue produces at
     * most one field. put throws for NaN or infinite numbers, and the exception is caught, making
     * the result null.
     */
    public static String toJsonString(String value, double number) {
        try {
            JSONObject json = new JSONObject();
            if (!TextUtils.isEmpty(value)) {
                json.put(StringDecoder.decode("", ""), value);
            }
            if (number != -1) {
                json.put(StringDecoder.decode("", ""), number);
            }
            return json.toString();
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Normalises the key exactly as encryptWithKey does, so both sides derive the same key bytes.
     * A null key throws inside the outer try and gives null. A bad padding or wrong key fails in
     * doFinal and also gives null.
     */
    public static String decryptWithKey(String data, String key/* 密钥 */) {
        try {
            int strLen = key.length();
            if (strLen != 16) {
                if (strLen > 16) {
                    key = key.substring(0, 16);
                }
                if (strLen < 16) {
                    for (int i = 0, times = 16 - strLen; i < times; i++) {
                        key += StringDecoder.decode("", "");
                    }
                }
            }
            // 创建秘密密钥
            byte[] encodeFormat = key.getBytes(StringDecoder.decode("", ""));
            SecretKeySpec secretKey = new SecretKeySpec(encodeFormat, StringDecoder.decode("", ""));
            // 创建密码器
            Cipher cipher = Cipher.getInstance(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            // 初始化，设置为解密模式
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // 执行操作
            byte[] bytesResult = Base64.decode(data, Base64.NO_WRAP);
            try {
                return new String(cipher.doFinal(bytesResult), StringDecoder.decode("", ""));
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null only when the process cannot be started. Otherwise it blocks until the command
     * closes its standard output and returns every line, which may be an empty list. The process
     * is destroyed afterwards even if reading fails.
     */
    public static ArrayList<String> runCommandLines(String[] command) {
        Process process = null;
        ArrayList<String> strList = new ArrayList<>();
        try {
            process = Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            return null;
        }
        BufferedWriter outputWriter = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader inputReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            String strTmp;
            while ((strTmp = inputReader.readLine()) != null) {
                strList.add(strTmp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // destroy also closes the process's streams
            process.destroy();
        }
        return strList;
    }

    /**
     * requireAllowed is true here, so when VersionGate refuses, nothing is started. Any exception
     * from startActivity is swallowed.
     */
    public static void openMarketSafely(Activity activity, String deviceKey) {
        try {
            final Intent intent = buildPackageIntent(activity, deviceKey, true);
            if (intent != null) {
                activity.startActivity(intent);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * A null or finishing activity is ignored. A malformed URL or a missing handler throws inside
     * the try and is swallowed.
     */
    public static void openUriSafely(Activity activity, String url) {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            final Intent intent = new Intent(StringDecoder.decode("", ""), Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    public static String getSystemTagFour() {
        return invokeReflectedLookup(StringDecoder.decode("", ""));
    }

    /**
     * requireAllowed is false here, so buildMarketIntent returns a non-null intent. An exception
     * from startActivity is printed and swallowed.
     */
    public static void openMarketOrWeb(Activity activity, String deviceKey, String appId) {
        try {
            Intent intent = buildMarketIntent(activity, deviceKey, appId, false);
            if (intent != null) {
                activity.startActivity(intent);
            } else {
                Intent webIntent = new Intent(StringDecoder.decode("", ""),
                        Uri.parse(StringDecoder.decode("", "") + deviceKey + StringDecoder.decode("", "") + appId));
                activity.startActivity(webIntent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Empty content is ignored, which keeps an existing file intact. Otherwise the content is
     * encrypted under the package-name key and replaces the fixed-name file.
     */
    public static void saveStringToFile(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        BufferedWriter out = null;
        try {
            final File file = new File(AppContext.instance().getContext().getFilesDir(), StringDecoder.decode("", ""));
            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream fos = AppContext.instance().getContext().openFileOutput(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
            out = new BufferedWriter(new OutputStreamWriter(fos));
            String cipher = encryptForContext(AppContext.instance().getContext(), content, AppContext.instance().getContext().getPackageName());
            out.write(cipher);
        } catch (Exception e) {
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Printing happens only in debug builds and only for a non-null exception. Reporting to
     * AnalyticsManager depends on isReportingEnabled, which reads the token from AppSettings, so a
     * null exception may still be reported.
     */
    public static void reportException(Exception exception) {
        if (AppHandler.isDebugBuild() && null != exception) {
            exception.printStackTrace();
        }

        if (DeviceInfo.isReportingEnabled()) {
            AnalyticsManager.getInstance().report(exception);
        }
    }

    public static String getSystemTagFive() {
        return invokeReflectedLookup(StringDecoder.decode("", ""));
    }

}
