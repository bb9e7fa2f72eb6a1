// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {
    /** Runs the task on the main looper after the delay. */
    public static void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
