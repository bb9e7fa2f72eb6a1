package com.lanrivel.phoneloc.utils.dj;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.lanrivel.phoneloc.APP;
import com.lanrivel.phoneloc.AppConst;

/**
 * What the app keeps about this install, in the "userInfo" preferences that the screens use too.
 */
public class UserInfoModel {

    private static Boolean isFirstTime;

    private static SharedPreferences prefs() {
        return APP.instance.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    /**
     * True for the whole of the app's first launch, false on every later one.
     */
    public static synchronized boolean getIsFirstTime() {
        if (isFirstTime == null) {
            isFirstTime = prefs().getBoolean("isFirstTime", true);
            prefs().edit().putBoolean("isFirstTime", false).apply();
        }
        return isFirstTime;
    }

    /**
     * The device's Android ID, or AppConst.DEFAULT_DJ_ID when it has none.
     */
    public static String getDjid() {
        String id = Settings.Secure.getString(APP.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? AppConst.DEFAULT_DJ_ID : id;
    }

    public static String getStartHttpRespon() {
        return prefs().getString("startHttpRespon", "");
    }

    public static void setStartHttpRespon(String json) {
        prefs().edit().putString("startHttpRespon", json).apply();
    }

    /**
     * The first launch time MainActivity keeps (milliseconds), or "" before it is kept.
     */
    public static String getApkInstallationTime() {
        long time = prefs().getLong("userTime", 0L);
        return time == 0L ? "" : String.valueOf(time);
    }
}
