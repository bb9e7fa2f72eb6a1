/*
 * Rejects clicks that come too soon after an earlier one. The per-view overloads store the last
 * accepted click time in the view's tag, while the no-argument one shares a single static
 * timestamp across all callers.
 */
package com.lanrivel.phoneloc.utils.dj;

import android.view.View;

import com.lanrivel.phoneloc.R;

public class AntiShakeUtils {

    private static final long INTERNAL_TIME = 500;
    private static long LAST_CURRENT_TIME_MILLIS = 0;

    public static boolean isInvalidClick(View target) {
        return isInvalidClick(target, INTERNAL_TIME);
    }
    public static boolean isInvalidClick(View target, long internalTime) {
        long currentTimestamp = System.currentTimeMillis();

        Object tag = target.getTag(R.id.last_click_time);
        if (tag == null) {
            target.setTag(R.id.last_click_time, currentTimestamp);
            return false;
        }

        long lastTimestamp = (long) tag;
        long timeDifference = currentTimestamp - lastTimestamp;

        // A click is invalid only when 0 < gap < internalTime. With 500 ms, a click 300 ms later
        // is rejected and the stored time stays, so repeated taps cannot extend the window.
        boolean invalidClick = timeDifference < internalTime && timeDifference > 0;
        if (!invalidClick) {
            target.setTag(R.id.last_click_time, currentTimestamp);
        }

        return invalidClick;
    }

    // Checks against the last click anywhere in the app, not per view
    public static boolean isInvalidClick() {
        long currentMillis = System.currentTimeMillis();
        long poorDifference = currentMillis - LAST_CURRENT_TIME_MILLIS;
        // Updated even on rejected clicks, unlike the per-view check.
        LAST_CURRENT_TIME_MILLIS = currentMillis;

        return poorDifference < INTERNAL_TIME;
    }
}
