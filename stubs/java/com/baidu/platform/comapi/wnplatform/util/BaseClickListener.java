// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.wnplatform.util;

import android.view.View;

public abstract class BaseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
