// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.walknavi;

import android.os.Bundle;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.wnplatform.location.LocationListener;
import com.baidu.platform.comapi.wnplatform.model.datastruct.SensorData;
import com.baidu.platform.comapi.wnplatform.model.datastruct.WLocData;
import com.baidu.platform.comapi.wnplatform.sensor.SensorListener;
import com.baidu.platform.comapi.wnplatform.ui.BaseUIController;

import java.util.ArrayList;
import java.util.List;

/** The engine's hub: map, route guider, location and sensor sources, UI controller. */
public class NaviManager {
    private static final NaviManager INSTANCE = new NaviManager();
    private final MapController mapController = new MapController();
    private final RouteGuider routeGuider = new RouteGuider();
    private final LocationProvider locationProvider = new LocationProvider();
    private final LocationProvider secondaryLocationProvider = new LocationProvider();
    private final SensorProvider sensorProvider = new SensorProvider();
    private final RouteDisplay routeDisplay = new RouteDisplay();
    private BaseUIController uiController;
    public int engineType;

    public static NaviManager getInstance() {
        return INSTANCE;
    }

    public MapController getMapController() {
        return mapController;
    }

    public RouteGuider getRouteGuider() {
        return routeGuider;
    }

    public LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public LocationProvider getSecondaryLocationProvider() {
        return secondaryLocationProvider;
    }

    public SensorProvider getSensorProvider() {
        return sensorProvider;
    }

    public RouteDisplay getRouteDisplay() {
        return routeDisplay;
    }

    public BaseUIController getUIController() {
        return uiController;
    }

    public void setUIController(BaseUIController controller) {
        uiController = controller;
    }

    public int getEngineType() {
        return engineType;
    }

    public void getLocationInfo(Bundle b) {
        routeGuider.getNaviInfo(b);
    }

    /** Steers the map view the engine draws on; without one there is no map status. */
    public static class MapController {
        private MapView mapView;

        public MapView getMapView() {
            return mapView;
        }

        public void setMapView(MapView view) {
            mapView = view;
        }

        public MapStatus getMapStatus() {
            return mapView == null ? null : mapView.getMap().getMapStatus();
        }

        public void setMapStatus(MapStatus status) {
            if (mapView != null && status != null) {
                mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(status));
            }
        }

        public float getRotation() {
            MapStatus status = getMapStatus();
            return status == null ? 0 : status.rotate;
        }
    }

    /** Keeps the last fix and sensor sample it is given; it plans no route. */
    public static class RouteGuider {
        public double longitude, latitude;
        public float heading;
        public int locateMode;

        public void updateSensorData(float x, float y, float z, float heading, float pitch, float roll) {
            this.heading = heading;
        }

        public void updateLocation(double longitude, double latitude, float speed, float direction,
                float accuracy, float altitude, String buildingId, String floorId, int locType,
                int coordType, int indoorState, int type, int networkLocType, int satellitesNum) {
            this.longitude = longitude;
            this.latitude = latitude;
        }

        public void setLocateMode(int mode) {
            locateMode = mode;
        }

        public void getNaviInfo(Bundle b) {
            b.putDouble("longitude", longitude);
            b.putDouble("latitude", latitude);
        }

        public byte[] getVectorData() {
            return new byte[0];
        }

        public Bundle getRouteGuideInfo() {
            return new Bundle();
        }

        public void getGuideIntervalInfo(Bundle b) {
        }

        public boolean getGuideImage(Bundle b) {
            return false;
        }

        public Bundle getRouteResult(int calcMode) {
            return new Bundle();
        }
    }

    /** A location source; onLocation delivers a fix to its listeners. */
    public static class LocationProvider {
        private final List<LocationListener> listeners = new ArrayList<>();

        public void addLocationListener(LocationListener l) {
            listeners.add(l);
        }

        public void removeLocationListener(LocationListener l) {
            listeners.remove(l);
        }

        public void onLocation(WLocData data) {
            for (LocationListener l : new ArrayList<>(listeners)) l.onLocationChanged(data);
        }
    }

    /** A sensor source; onSensor delivers a sample to its listeners. */
    public static class SensorProvider {
        private final List<SensorListener> listeners = new ArrayList<>();

        public void addSensorListener(SensorListener l) {
            listeners.add(l);
        }

        public void removeSensorListener(SensorListener l) {
            listeners.remove(l);
        }

        public void onSensor(SensorData data) {
            for (SensorListener l : new ArrayList<>(listeners)) l.onSensorChanged(data);
        }
    }

    public static class RouteDisplay {
        public Bundle route;

        public void updateRoute(Bundle route, int calcMode) {
            this.route = route;
        }
    }
}
