// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.wnplatform.log;

import android.util.Log;

public class LogUtil {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
