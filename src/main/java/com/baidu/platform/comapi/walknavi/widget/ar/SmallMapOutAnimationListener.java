package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;
import android.view.animation.Animation;

/** Hides the small map once it has slid out and tells the callback it is closed. */
class SmallMapOutAnimationListener extends AnimationEndListener {
    SmallMapOutAnimationListener(ArBottomBar arBottomBar) {
        super(arBottomBar);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        arBottomBar.smallMapArcLayout.setVisibility(View.GONE);
        if (arBottomBar.callback != null) {
            arBottomBar.callback.onSmallMapClosed();
        }
    }
}
