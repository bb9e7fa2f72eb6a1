/*
 * Sets up the Umeng common SDK with one app key and the channel "Umeng". preInit does the early
 * setup, and init fully registers the device as a phone.
 */
package com.lanrivel.phoneloc.helper;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public class PushHelper {

    private static final String TAG = "PushHelper";

    public static void preInit(Context context) {
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "Umeng");
    }


    public static void init(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        // The OAID arrives through a callback and is only written to the log.
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                Log.i(TAG, "oaid = " + oaid);
            }
        });
    }
}
