// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library: written for this project from its callers.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) { return new BitmapDescriptor(bitmap, null, 0); }

    public static BitmapDescriptor fromView(View view) { return new BitmapDescriptor(null, view, 0); }

    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(null, null, resourceId); }
}
