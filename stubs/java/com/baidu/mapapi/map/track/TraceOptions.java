// Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library: written for this project from its callers.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;
import java.util.ArrayList;
import java.util.List;

/** Points and animation of a trace; the drawing hints are taken and ignored, since nothing is drawn. */
public class TraceOptions {
    public enum TraceAnimateType { TraceOverlayAnimationEasingCurveEaseIn }

    private List<LatLng> points = new ArrayList<>();
    private boolean animate;
    private int animationTime;

    public TraceOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public List<LatLng> getPoints() { return points; }

    public TraceOptions animate(boolean animate) {
        this.animate = animate;
        return this;
    }

    public boolean isAnimate() { return animate; }

    /** In milliseconds. */
    public TraceOptions animationTime(int ms) {
        animationTime = ms;
        return this;
    }

    public int getAnimationTime() { return animationTime; }

    public TraceOptions animationType(TraceAnimateType type) { return this; }

    public TraceOptions color(int argb) { return this; }

    public TraceOptions width(int px) { return this; }

    public void setTrackMove(boolean move) {}

    public void setRotateWhenTrack(boolean rotate) {}

    public void setPointMove(boolean move) {}

    public void setDataSmooth(boolean smooth) {}

    public void setTrackBloom(boolean bloom) {}

    public void setBloomSpeed(float speed) {}
}
