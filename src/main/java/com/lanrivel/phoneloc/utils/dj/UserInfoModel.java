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

    private static SharedPreferences prefs() {
        return APP.instance.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    /**
     * True on the app's first launch only: APP asks once per launch, and the answer is then stored as seen.
     */
    public static boolean getIsFirstTime() {
        boolean first = prefs().getBoolean("isFirstTime", true);
        if (first) prefs().edit().putBoolean("isFirstTime", false).apply();
        return first;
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
