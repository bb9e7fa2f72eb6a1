/*
 * Reads device and network facts: SIM operator name, the runtime's HTTP user agent property, IMEI,
 * MEID, Android ID, a routable IPv6 address and the wlan0 hardware address. Each method is an
 * independent static lookup with no shared state. The telephony lookups turn any exception into
 * null, while the network lookups swallow errors and return an empty string or a fixed address.
 */
package com.lanrivel.phoneloc.utils.dj;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts for the install report. Values the system withholds come back as null, which the
 * report then leaves out.
 */
public class DeviceInfoUtil {

    public static String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service gives an empty string, not null, unlike getImei and
        // getPhoneMEID.
        return tm == null ? "" : tm.getSimOperatorName();
    }

    public static String getAppUserAgent() {
        // Reads a JVM system property, so the result is null when the runtime has not set it.
        return System.getProperty("http.agent");
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            // Any exception ends in null, whether from a refused permission or from a null service
            // reaching the call.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneMEID(Context context) {
        try {
            // A missing service or a refused permission surfaces as an exception here and becomes
            // null.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getMeid();
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // Returned as the system gives it, with no substitute; UserInfoModel.getDjid adds one for
        // an empty ID.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getLocalIpV6() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Loopback and link-local (fe80::) addresses are skipped, and the first
                    // remaining IPv6 address in interface order wins.
                    if (address instanceof Inet6Address && !address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // No interfaces, no qualifying address, or any exception (such as a null interface
        // enumeration passed to Collections.list) all end here.
        return "";
    }

    public static String getMacFromHardware(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                // Only the interface named wlan0, in any letter case, and only when it reports a
                // hardware address; every other interface is passed over.
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || mac == null) continue;
                StringBuilder sb = new StringBuilder();
                // Each byte becomes two uppercase hex digits and a colon. A negative byte is
                // formatted as its unsigned value, so bytes 0x0A and (byte) 0xFF give "0A:FF:".
                for (byte b : mac) sb.append(String.format("%02X:", b));
                // Drops the trailing colon, so "0A:FF:" becomes "0A:FF". An empty hardware address
                // would make the end index -1; that exception is caught and the fixed address
                // below is returned.
                return sb.substring(0, sb.length() - 1);
            }
        } catch (Exception ignored) {
        }
        // Returned when no wlan0 with a hardware address is found or when anything throws.
        return "02:00:00:00:00:00";
    }
}
