package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;
import android.view.animation.Animation;

/** Hides the guide bar once it has slid out to the right. */
class RightOutAnimationListener extends AnimationEndListener {
    RightOutAnimationListener(ArBottomBar arBottomBar) {
        super(arBottomBar);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        arBottomBar.rgBarView.setVisibility(View.GONE);
    }
}
