package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;
import android.view.animation.Animation;

/** Shows the small map's shadow once the map has slid in. */
class SmallMapInAnimationListener extends AnimationEndListener {
    SmallMapInAnimationListener(ArBottomBar arBottomBar) {
        super(arBottomBar);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        arBottomBar.smallMapShadow.setVisibility(View.VISIBLE);
    }
}
