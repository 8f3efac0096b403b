package app.bridatec;

import android.net.LinkProperties;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/** static lookup tables of network transport and capability labels */
public final class ConnectivityUtils {

    /** numeric TRANSPORT_* constants paired with human-readable labels */
    public static final List transportTypes = b8.a_2.H(new se.k_2[]{
        new se.k_2(1, "WIFI"),
        new se.k_2(0, "CELLULAR"),
        new se.k_2(4, "VPN"),
        new se.k_2(3, "ETHERNET"),
        new se.k_2(2, "BLUETOOTH")
    });

    /**
     * capability labels present on every api level + appended entries for api 28+
     */
    public static final ArrayList capabilities =
        te.m_2.E0(
            b8.a_2.H(new se.k_2[]{
                new se.k_2(12, "INTERNET"),
                new se.k_2(16, "VALIDATED"),
                new se.k_2(17, "CAPTIVE_PORTAL"),
                new se.k_2(11, "NOT_METERED"),
                new se.k_2(15, "NOT_VPN"),
                new se.k_2(13, "NOT_RESTRICTED")
            }),
            Build.VERSION.SDK_INT >= 28
                ? b8.a_2.H(new se.k_2[]{
                    new se.k_2(21, "NOT_SUSPENDED"),
                    new se.k_2(19, "FOREGROUND")
                })
                : te.r_2.t
        );

    /**
     * returns whether private-dns mode is currently active for the given link
     * below api 28 the api is unavailable → "n/a"
     */
    public static String privateDnsStatus(LinkProperties link) {
        // LinkProperties.isPrivateDnsActive exists only from API 28, so older devices get "n/a"
        // instead of a call that is not there.
        if (Build.VERSION.SDK_INT < 28) {
            return "n/a";
        }
        // The result is always one of three strings, "on", "off" or "n/a", so callers can match on
        // these exact values.
        return link.isPrivateDnsActive() ? "on" : "off";
    }
}
