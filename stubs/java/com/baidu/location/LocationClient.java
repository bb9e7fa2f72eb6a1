// Stand-in for the Baidu location SDK (com.baidu.location), not the real library: written for this project from its callers.
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands on the fixes Android's LocationManager reports from the GPS and network providers (at most one
 * per scan span each), and on start the newest last known fix, with an address from the Geocoder.
 * Listeners are called on the main looper.
 */
public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final LocationListener updates = this::deliver;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) { this.context = context.getApplicationContext(); }

    public static void setAgreePrivacy(boolean agree) {}

    public void registerLocationListener(BDAbstractLocationListener listener) { listeners.add(listener); }

    /** Takes effect at once when started. */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
        if (started) {
            stop();
            start();
        }
    }

    /** Without the location permission, or without the providers, nothing is reported. */
    @SuppressLint("MissingPermission")
    public void start() {
        if (started) return;
        started = true;
        LocationManager manager = manager();
        Location last = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                manager.requestLocationUpdates(provider, option.scanSpan, 0f, updates, Looper.getMainLooper());
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            } catch (RuntimeException e) { // SecurityException (no permission), IllegalArgumentException (no provider)
            }
        }
        if (last != null) deliver(last);
    }

    public void stop() {
        if (!started) return;
        started = false;
        manager().removeUpdates(updates);
    }

    private LocationManager manager() { return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE); }

    private void deliver(Location fix) {
        BDLocation location = new BDLocation(fix, address(fix));
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
    }

    private String address(Location fix) {
        try {
            if (!Geocoder.isPresent()) return null;
            List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                return found.get(0).getAddressLine(0);
            }
        } catch (Exception e) { // no geocoding service or no network
        }
        return null;
    }
}
