/*
 * Scans the network interfaces for one named wlan0, case-insensitively, and joins its hardware
 * address bytes as two-digit lower-case hex. Any exception, a missing interface or an empty
 * address falls back to DEFAULT_MAC; the Context argument is never read.
 */
package com.dorvator.chat.commonlibs.utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The MAC address of wlan0 as "aa:bb:cc:dd:ee:ff", or the platform's placeholder
 * 02:00:00:00:00:00 when it cannot be read.
 */
public final class GetDeviceMac {

    private static final String DEFAULT_MAC = "02:00:00:00:00:00";

    private GetDeviceMac() {
    }

    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) continue;
                byte[] mac = nif.getHardwareAddress();
                // break rather than continue, so only the first wlan0 found is tried.
                if (mac == null || mac.length == 0) break;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    // %02x on a byte prints its unsigned value: -1 becomes "ff" and 10 becomes
                    // "0a".
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return DEFAULT_MAC;
    }
}
