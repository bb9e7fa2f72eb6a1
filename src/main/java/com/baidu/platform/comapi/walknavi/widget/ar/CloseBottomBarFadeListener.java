package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;
import android.view.animation.Animation;

/** Hides the closed-map bar once it has faded away. */
class CloseBottomBarFadeListener extends AnimationEndListener {
    CloseBottomBarFadeListener(ArBottomBar arBottomBar) {
        super(arBottomBar);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        arBottomBar.smallMapCloseBottomBar.setVisibility(View.GONE);
    }
}
