// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.walknavi.ui.helper;

import android.os.Bundle;

public class GuideDataHelper {
    /** Puts the guide data of an engine message into b. */
    public static void fillData(Bundle b, int type, int arg1, int arg2) {
        b.putInt("type", type);
        b.putInt("arg1", arg1);
        b.putInt("arg2", arg2);
    }
}
