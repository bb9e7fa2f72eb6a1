// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library: written for this project from its callers.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;

/** A marker icon: keeps the bitmap, view or resource id it was made from (the others are null / 0). */
public class BitmapDescriptor {
    private final Bitmap bitmap;
    private final View view;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, View view, int resourceId) {
        this.bitmap = bitmap;
        this.view = view;
        this.resourceId = resourceId;
    }

    public Bitmap getBitmap() { return bitmap; }

    public View getView() { return view; }

    public int getResourceId() { return resourceId; }
}
