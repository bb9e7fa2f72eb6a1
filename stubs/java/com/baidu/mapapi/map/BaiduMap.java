// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library: written for this project from its callers.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView: no tiles are drawn; it keeps the overlays added until they are removed or cleared,
 * and the current MapStatus. Listeners are told on the main looper, after the call, as a real map
 * finishes a move or an animation later.
 */
public class BaiduMap {
    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapStatus status = new MapStatus(null, 12, null);
    private OnMapStatusChangeListener listener;

    BaiduMap(MapView view) { this.view = view; }

    public Overlay addOverlay(OverlayOptions options) { return add(options.newOverlay()); }

    /** The listener hears of the end of the trace animation (after animationTime ms when animated). */
    public TraceOverlay addTraceOverlay(TraceOptions options, TraceAnimationListener listener) {
        TraceOverlay trace = add(new TraceOverlay(options));
        if (listener != null) {
            handler.postDelayed(() -> {
                if (overlays.contains(trace)) {
                    List<LatLng> points = trace.getPoints();
                    listener.onTraceAnimationUpdate(100);
                    if (!points.isEmpty()) listener.onTraceUpdatePosition(points.get(points.size() - 1));
                    listener.onTraceAnimationFinish();
                }
            }, options.isAnimate() ? options.getAnimationTime() : 0);
        }
        return trace;
    }

    /** The overlays now on the map, oldest first. */
    public List<Overlay> getOverlays() { return new ArrayList<>(overlays); }

    public void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
    }

    public MapStatus getMapStatus() { return status; }

    public void setMapStatus(MapStatusUpdate update) { change(update); }

    public void animateMapStatus(MapStatusUpdate update) { change(update); }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) { this.listener = listener; }

    void remove(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
    }

    private <T extends Overlay> T add(T overlay) {
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    private void change(MapStatusUpdate update) {
        MapStatus s = status = update.apply(status, view.getWidth(), view.getHeight());
        handler.post(() -> {
            if (listener == null) return;
            listener.onMapStatusChangeStart(s);
            listener.onMapStatusChange(s);
            listener.onMapStatusChangeFinish(s);
        });
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
