package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;

class ArCloseSmallMapOpenClickListener implements View.OnClickListener {
    final ArBottomBar arBottomBar;

    ArCloseSmallMapOpenClickListener(ArBottomBar arBottomBar) {
        this.arBottomBar = arBottomBar;
    }

    @Override
    public void onClick(View v) {
        // The close button of the open-small-map bar leaves AR, like the closed bar's ar_close.
        if (arBottomBar.walkUiController != null) {
            arBottomBar.walkUiController.closeAr();
        }
    }
}
