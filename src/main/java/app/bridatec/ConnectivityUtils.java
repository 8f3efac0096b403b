package app.bridatec;

import android.net.LinkProperties;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/** static lookup tables of network transport and capability labels */
public final class ConnectivityUtils {

    /** numeric TRANSPORT_* constants paired with human-readable labels */
    public static final List transportTypes = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{
        new kotlin.Pair(1, "WIFI"),
        new kotlin.Pair(0, "CELLULAR"),
        new kotlin.Pair(4, "VPN"),
        new kotlin.Pair(3, "ETHERNET"),
        new kotlin.Pair(2, "BLUETOOTH")
    });

    /**
     * capability labels present on every api level + appended entries for api 28+
     */
    public static final List capabilities =
        kotlin.collections.CollectionsKt.plus(
            kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{
                new kotlin.Pair(12, "INTERNET"),
                new kotlin.Pair(16, "VALIDATED"),
                new kotlin.Pair(17, "CAPTIVE_PORTAL"),
                new kotlin.Pair(11, "NOT_METERED"),
                new kotlin.Pair(15, "NOT_VPN"),
                new kotlin.Pair(13, "NOT_RESTRICTED")
            }),
            Build.VERSION.SDK_INT >= 28
                ? kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{
                    new kotlin.Pair(21, "NOT_SUSPENDED"),
                    new kotlin.Pair(19, "FOREGROUND")
                })
                : kotlin.collections.CollectionsKt.emptyList()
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
