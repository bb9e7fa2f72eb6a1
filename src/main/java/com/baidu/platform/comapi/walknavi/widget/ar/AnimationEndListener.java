package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.animation.Animation;

/** Base of the bar's animation listeners, which act only when an animation ends. */
abstract class AnimationEndListener implements Animation.AnimationListener {
    final ArBottomBar arBottomBar;

    AnimationEndListener(ArBottomBar arBottomBar) {
        this.arBottomBar = arBottomBar;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
