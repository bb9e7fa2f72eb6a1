/*
 * Keeps a single map overlay of route-type markers, each showing an up image and a down image.
 * addItems clears the overlay, keeps only points whose type code is a valid RouteGuideKind
 * ordinal, looks up the two image resources for that kind and stores them with the coordinates in
 * a reused Bundle. addMarker then converts Mercator to degrees, and createIcon renders an inflated
 * layout into a bitmap. Points with unknown types or failed icons get no marker.
 */
package com.baidu.platform.comapi.wnplatform.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.R;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.walknavi.NaviManager;
import com.baidu.platform.comapi.walknavi.ui.helper.GuideIconHelper;

public class RouteTypeOverlay extends ItemizedOverlay {

    /**
     * Only the most recently inflated view and its image views are kept here; each icon overwrites
     * them.
     */
    private View overlayView;
    private Context context;
    private ImageView upImageView, downImageView;

    /**
     * The holder creates the instance, and runs the map view lookup, on the first call.
     */
    public static RouteTypeOverlay getInstance() {
        return SingletonHolder.instance;
    }

    private RouteTypeOverlay() {
        super(null, NaviManager.getInstance().getMapController().getMapView());
    }

    /**
     * xs and ys are the engine's Mercator x and y; addMarker turns them into degrees. ys and
     * routeTypes must be at least as long as xs.
     */
    public void addItems(Context context, int[] xs, int[] ys, int[] routeTypes) {
        this.context = context;
        Bundle b = new Bundle();
        // Clearing first makes each call replace the whole set of markers.
        removeAll();
        for (int i = 0; i < xs.length; i++) {
            b.putDouble("x", xs[i]);
            b.putDouble("y", ys[i]);
            // A code equal to values().length or larger adds no marker, and the loop moves on to
            // the next point.
            if (routeTypes[i] < RouteGuideKind.values().length) {
                // The helper's array supplies the up image at index 0 and the down image at index
                // 1.
                int[] imgRes = GuideIconHelper.getIconResIds(RouteGuideKind.values()[routeTypes[i]]);
                b.putInt("upResId", imgRes[0]);
                b.putInt("downResId", imgRes[1]);
                addMarker(context, b);
            }
        }
    }

    /**
     * A caller's Bundle needs x, y, upResId and downResId, because getInt returns 0 for a missing
     * key.
     */
    public void addMarker(Context context, Bundle b) {
        double lng = b.getDouble("x");
        double lat = b.getDouble("y");
        int upResId = b.getInt("upResId");
        int downResId = b.getInt("downResId");
        GeoPoint gp = new GeoPoint(lat, lng);
        // The y value fills the first GeoPoint argument; both values stay in Mercator until mc2ll
        // converts them.
        LatLng ll = CoordUtil.mc2ll(gp);
        MarkerOptions markerOptions = new MarkerOptions();
        BitmapDescriptor bd = createIcon(context, upResId, downResId);
        // A failed icon skips only this point.
        if (bd == null) {
            return;
        }
        markerOptions.icon(bd);
        markerOptions.position(ll);
        addItem(markerOptions);
    }

    private BitmapDescriptor createIcon(Context context, int upResId, int downResId) {
        try {
            // Requires an Activity context; with any other context the cast throws, and null is
            // returned below.
            overlayView = ((Activity) context).getLayoutInflater().inflate(
                    R.layout.wsdk_walk_type_overlay,
                    null
            );
            upImageView = overlayView.findViewById(R.id.node_index_iv_up);
            upImageView.setImageResource(upResId);
            downImageView = overlayView.findViewById(R.id.node_index_iv_down);
            downImageView.setImageResource(downResId);
            // The view has no window, so it needs an explicit unconstrained measure and a layout
            // at its own size before its cache holds a non-empty bitmap.
            overlayView.setDrawingCacheEnabled(true);
            overlayView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            overlayView.layout(0, 0,
                    overlayView.getMeasuredWidth(),
                    overlayView.getMeasuredHeight());
            overlayView.buildDrawingCache();
            Bitmap bitmap = overlayView.getDrawingCache();
            return BitmapDescriptorFactory.fromBitmap(bitmap);
        } catch (Exception e) {
            return null;
        }
    }


    private static class SingletonHolder {

        static final RouteTypeOverlay instance = new RouteTypeOverlay();
    }
}
