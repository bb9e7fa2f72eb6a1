/*
 * Reports the screen size in pixels; both methods read the display metrics of the context's
 * resources.
 */
package com.lanrivel.phoneloc.utils.dj;

import android.content.Context;

public class DisplayUtil {

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
