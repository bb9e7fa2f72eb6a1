/*
 * Keeps a single map overlay of numbered node markers on the navigation map view. addItems clears
 * the overlay and passes each point to addMarker, which converts the point to latitude and
 * longitude and asks createIcon to render an inflated layout into a bitmap for the marker icon. A
 * point whose icon cannot be built is skipped, and the remaining points still get markers.
 */
package com.baidu.platform.comapi.wnplatform.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.R;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.walknavi.NaviManager;
import com.baidu.platform.comapi.wnplatform.WNaviSettings;
import com.baidu.platform.comapi.wnplatform.log.LogUtil;

public class NodeIndexOverlay extends ItemizedOverlay {

    /**
     * These fields hold only the most recently inflated view and its children; each icon inflates
     * a fresh view and overwrites them.
     */
    private View overlayView;
    private Context context;
    private TextView indexText;
    private ImageView indexImage;

    /**
     * The holder creates the instance on the first call, and so runs the map view lookup in the
     * constructor then; the map controller must exist by that time.
     */
    public static NodeIndexOverlay getInstance() {
        return SingletonHolder.instance;
    }

    private NodeIndexOverlay() {
        super(null, NaviManager.getInstance().getMapController().getMapView());
    }

    /**
     * xs and ys are the engine's Mercator x and y, turned into degrees per marker. ys and indexes
     * must be at least as long as xs. One Bundle is reused, with every key rewritten per point.
     */
    public void addItems(Context context, int[] xs, int[] ys, int[] indexes) {
        this.context = context;
        Bundle b = new Bundle();
        // Existing markers are cleared first, so each call replaces the whole set, and an empty xs
        // leaves the overlay empty.
        removeAll();
        for (int i = 0; i < xs.length; i++) {
            b.putDouble("x", xs[i]);
            b.putDouble("y", ys[i]);
            b.putInt("index", indexes[i]);
            addMarker(context, b);
        }
    }

    private void addMarker(Context context, Bundle b) {
        double lng = b.getDouble("x");
        double lat = b.getDouble("y");
        int index = b.getInt("index");
        LogUtil.debug("tag", "addItem:" + "lng:" + lng + "lat:" + lat + "index:" + index);
        // lat and lng still hold Mercator values here; mc2ll converts them to degrees.
        GeoPoint gp = new GeoPoint(lat, lng);
        LatLng ll = CoordUtil.mc2ll(gp);
        MarkerOptions markerOptions = new MarkerOptions();
        BitmapDescriptor bd = createIcon(context, index);
        // A failed icon skips only this point.
        if (bd == null) {
            return;
        }
        markerOptions.icon(bd);
        markerOptions.position(ll);
        addItem(markerOptions);
    }

    private BitmapDescriptor createIcon(Context context, int index) {
        try {
            // The cast requires an Activity context; any other context throws a
            // ClassCastException, which is caught below, and the point gets no marker.
            overlayView = ((Activity) context).getLayoutInflater().inflate(
                    R.layout.wsdk_node_overlay,
                    null
            );
            indexText = overlayView.findViewById(R.id.node_index_tv);
            indexImage = overlayView.findViewById(R.id.node_index_iv);
            // Route plan mode 2 shows the node's number, for example 3 for index 3; every other
            // mode shows the same fixed label.
            if (WNaviSettings.getInstance().getRoutePlanMode() == 2) {
                indexText.setText(index + "");
            } else {
                indexText.setText("途");
            }

            // The view is never attached to a window, so it is measured unconstrained and laid out
            // at its own size before the cache is built; without this, the view has zero size when
            // the cache captures it.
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

        static final NodeIndexOverlay instance = new NodeIndexOverlay();
    }
}
