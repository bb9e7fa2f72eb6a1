package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;
import android.view.animation.Animation;

/** Hides the open-map bar once it has slid out. */
class OpenBottomBarOutListener extends AnimationEndListener {
    OpenBottomBarOutListener(ArBottomBar arBottomBar) {
        super(arBottomBar);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        arBottomBar.smallMapOpenBottomBar.setVisibility(View.GONE);
    }
}
