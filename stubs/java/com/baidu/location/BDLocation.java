// Stand-in for the Baidu location SDK (com.baidu.location), not the real library: written for this project from its callers.
package com.baidu.location;

import android.location.Location;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** One fix from Android's LocationManager, with the Geocoder's address line when it gave one. */
public class BDLocation {
    private final double latitude, longitude;
    private final String addrStr, time;

    BDLocation(Location fix, String addrStr) {
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
        this.addrStr = addrStr;
        long t = fix.getTime() > 0 ? fix.getTime() : System.currentTimeMillis();
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(t));
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    /** The address, or null when the Geocoder gave none. */
    public String getAddrStr() { return addrStr; }

    /** Time of the fix, "yyyy-MM-dd HH:mm:ss" in the default time zone. */
    public String getTime() { return time; }
}
