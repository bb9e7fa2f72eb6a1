package com.baidu.platform.comapi.walknavi.widget.ar;

import android.view.View;

class SearchPoiClickListener implements View.OnClickListener {
    final ArBottomBar arBottomBar;

    SearchPoiClickListener(ArBottomBar arBottomBar) {
        this.arBottomBar = arBottomBar;
    }

    @Override
    public void onClick(View v) {
        // Asks the UI to search POIs again; nothing happens without a controller.
        if (arBottomBar.walkUiController != null) {
            arBottomBar.walkUiController.searchPoi();
        }
    }
}
