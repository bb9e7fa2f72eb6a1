/*
 * Reads app and system identity: the installed version name through the package manager, the build
 * brand, model and release, and a reflective probe for HarmonyOS. The methods are independent
 * static lookups.
 */
package com.lanrivel.phoneloc.utils.dj;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class DeviceUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package gives an empty string instead of null.
            return "";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * HarmonyOS keeps its brand in com.huawei.system.BuildEx.getOsBrand().
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            // Any failure to load the class or call the method gives false. A brand other than
            // "harmony" (in any letter case) also gives false, and a null result becomes the text
            // "null", which does not match.
            return "harmony".equalsIgnoreCase(String.valueOf(buildEx.getMethod("getOsBrand").invoke(buildEx)));
        } catch (Exception e) {
            return false;
        }
    }
}
