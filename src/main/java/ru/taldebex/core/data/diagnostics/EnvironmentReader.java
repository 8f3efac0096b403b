/*
 * Gathers six platform readings into a single key=value line. Each read runs in its own try/catch
 * that boxes a caught throwable as a Kotlin Result.Failure, and every Failure is swapped for "n/a"
 * before the string is built. The ConnectivityManager and active Network looked up first are
 * shared by the Private DNS, VPN and data-saver reads.
 */
package ru.taldebex.core.data.diagnostics;

import androidx.core.app.NotificationManagerCompat;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.PowerManager;

import kotlin.jvm.functions.Function0;

import kotlin.Result;


/**
 * Reads the configuration-relevant environment for diagnostics: background
 * restrictions, per-app battery-optimizer state, whether notifications are
 * enabled, Private DNS, and VPN transport. Every read is guarded so that a
 * failing platform call yields "n/a" instead of an exception. Private DNS
 * formatting is delegated to [NetworkDescription].
 */
public final class EnvironmentReader {
    public final Context context;
    public final int sdkVersion;
    /**
     * This supplier is invoked on every environment() call. A Boolean result becomes "true" or
     * "false", while a throw, a null or a non-Boolean result is caught and becomes "n/a".
     */
    public final Function0 notificationsEnabled;

    public EnvironmentReader(Context context, int sdkVersion, Function0 notificationsEnabled) {
        this.context = context;
        this.sdkVersion = sdkVersion;
        this.notificationsEnabled = notificationsEnabled;
    }

    /**
     * Example output: "bgRestricted=false restrictBg=DISABLED batteryOptIgnored=true privDns=n/a
     * vpn=false notif=true". All six labels appear in this fixed order whichever reads failed.
     */
    public final String environment() {
        Context context = this.context;
        int sdkVersion = this.sdkVersion;
        Object connectivityResult;
        try {
            // A throwing lookup is treated like a missing service. The VPN and data-saver reads
            // then fall back to "n/a", and Private DNS receives null link properties.
            connectivityResult = context.getSystemService(ConnectivityManager.class);
        } catch (Throwable th) {
            connectivityResult = new Result.Failure(th);
        }
        LinkProperties noLinkProperties = null;
        ConnectivityManager connectivityManager =
            (ConnectivityManager) (connectivityResult instanceof Result.Failure ? null : connectivityResult);
        Network network;
        if (connectivityManager != null) {
            Object networkResult;
            try {
                networkResult = connectivityManager.getActiveNetwork();
            } catch (Throwable th) {
                networkResult = new Result.Failure(th);
            }
            // If the lookup fails, network stays null. It is still passed to getLinkProperties and
            // getNetworkCapabilities below, and anything those throw is caught by their own
            // guards.
            network = (Network) (networkResult instanceof Result.Failure ? null : networkResult);
        } else {
            network = null;
        }
        Object privateDnsResult;
        try {
            // Below API 28, privateDns is never called and the value is "n/a" directly. With no
            // connectivity manager, null link properties are handed to
            // NetworkDescription.privateDns.
            if (NetworkDescriptionKt.isAtLeast(sdkVersion, 28)) {
                privateDnsResult = NetworkDescription.INSTANCE.privateDns(connectivityManager != null
                        ? connectivityManager.getLinkProperties(network) : noLinkProperties, sdkVersion);
            } else {
                privateDnsResult = "n/a";
            }
        } catch (Throwable th) {
            privateDnsResult = new Result.Failure(th);
        }
        String privateDns = (String) (privateDnsResult instanceof Result.Failure ? "n/a" : privateDnsResult);
        String vpnValue;
        Object vpnResult;
        if (connectivityManager != null) {
            try {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null) {
                    // Transport 4 is NetworkCapabilities.TRANSPORT_VPN, and the value is the text
                    // "true" or "false". Null capabilities give "n/a".
                    vpnValue = Boolean.valueOf(networkCapabilities.hasTransport(4)).toString();
                    if (vpnValue == null) {
                        vpnValue = "n/a";
                    }
                } else {
                    vpnValue = "n/a";
                }
                vpnResult = vpnValue;
            } catch (Throwable th) {
                vpnResult = new Result.Failure(th);
            }
        } else {
            vpnValue = "n/a";
            vpnResult = vpnValue;
        }
        String vpn = (String) (vpnResult instanceof Result.Failure ? "n/a" : vpnResult);
        Object notificationsResult;
        try {
            notificationsResult = String.valueOf(((Boolean) this.notificationsEnabled.invoke()).booleanValue());
        } catch (Throwable th) {
            notificationsResult = new Result.Failure(th);
        }
        String notifications = (String) (notificationsResult instanceof Result.Failure ? "n/a" : notificationsResult);
        Object backgroundRestrictedResult;
        try {
            // isBackgroundRestricted needs API 28. Older versions report "n/a" without querying
            // ActivityManager.
            if (NetworkDescriptionKt.isAtLeast(sdkVersion, 28)) {
                ActivityManager activityManager = context.getSystemService(ActivityManager.class);
                if (activityManager != null) {
                    backgroundRestrictedResult = Boolean.valueOf(activityManager.isBackgroundRestricted()).toString();
                    if (backgroundRestrictedResult == null) {
                        backgroundRestrictedResult = "n/a";
                    }
                } else {
                    backgroundRestrictedResult = "n/a";
                }
            } else {
                backgroundRestrictedResult = "n/a";
            }
        } catch (Throwable th) {
            backgroundRestrictedResult = new Result.Failure(th);
        }
        String backgroundRestricted =
            (String) (backgroundRestrictedResult instanceof Result.Failure ? "n/a" : backgroundRestrictedResult);
        Object restrictBackgroundResult;
        try {
            if (connectivityManager != null && NetworkDescriptionKt.isAtLeast(sdkVersion, 24)) {
                int restrictBackgroundStatus = connectivityManager.getRestrictBackgroundStatus();
                // This read needs API 24 and a connectivity manager. Status codes map 1 to
                // DISABLED, 2 to WHITELISTED, 3 to ENABLED and anything else to UNKNOWN; for
                // example, status 3 prints restrictBg=ENABLED.
                restrictBackgroundResult = restrictBackgroundStatus != 1 ? restrictBackgroundStatus != 2 ? restrictBackgroundStatus != 3 ? "UNKNOWN" : "ENABLED" : "WHITELISTED" : "DISABLED";
            } else {
                restrictBackgroundResult = "n/a";
            }
        } catch (Throwable th) {
            restrictBackgroundResult = new Result.Failure(th);
        }
        String restrictBackground =
            (String) (restrictBackgroundResult instanceof Result.Failure ? "n/a" : restrictBackgroundResult);
        Object batteryOptIgnoredResult;
        try {
            PowerManager powerManager = context.getSystemService(PowerManager.class);
            if (powerManager != null) {
                // Asks whether this app's own package is exempt from battery optimizations. A
                // missing PowerManager gives "n/a".
                batteryOptIgnoredResult = Boolean.valueOf(powerManager.isIgnoringBatteryOptimizations(context.getPackageName())).toString();
                if (batteryOptIgnoredResult == null) {
                    batteryOptIgnoredResult = "n/a";
                }
            } else {
                batteryOptIgnoredResult = "n/a";
            }
        } catch (Throwable th) {
            batteryOptIgnoredResult = new Result.Failure(th);
        }
        String batteryOptIgnored =
            (String) (batteryOptIgnoredResult instanceof Result.Failure ? "n/a" : batteryOptIgnoredResult);
        StringBuilder builder = new StringBuilder("bgRestricted=");
        builder.append(backgroundRestricted);
        builder.append(" restrictBg=");
        builder.append(restrictBackground);
        builder.append(" batteryOptIgnored=");
        builder.append(batteryOptIgnored);
        builder.append(" privDns=");
        builder.append(privateDns);
        builder.append(" vpn=");
        builder.append(vpn);
        builder.append(" notif=");
        builder.append(notifications);
        return builder.toString();
    }

    /**
     * Binds the running device's SDK level and a supplier that asks NotificationManagerCompat on
     * each call, so the notification state is read fresh every time environment() runs.
     */
    public EnvironmentReader(Context context) {
        this(context, Build.VERSION.SDK_INT, () -> NotificationManagerCompat.from(context).areNotificationsEnabled());
    }
}
