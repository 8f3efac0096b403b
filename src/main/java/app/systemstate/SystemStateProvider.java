/*
 * SystemStateProvider holds one Context and answers system queries from it: diagnostic text about
 * networks, background, battery and notification limits; package lookups; whether the Binder
 * caller is an instant app; typefaces with variation axes; and emoji metadata loading on a
 * background thread. SystemStateHolder builds it through the char constructor, passing the
 * application context when there is one. The context field is its only state and is never changed
 * after construction. Each query fetches its system service again on every call, and
 * dumpDiagnostics calls describeNetwork once for each network it finds.
 */
package app.systemstate;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Build;
import android.os.PowerManager;

import app.units.ScreenDensity;

import com.google.android.gms.internal.measurement.f5_2;

import app.auth.LogRedactorFunction;

import app.text.StringFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.tasks.TaskRunnable;

import app.drawing.PaintHelper;

import app.emoji.MetadataLoader;
import app.emoji.NamedThreadFactory;

import app.fonts.FontResource;
import app.fonts.PaintCache;

import app.fontres.FontResources;

import app.collections.ListUtil;
import app.collections.EmptyList;

import app.checks.Checks;

import app.bridatec.ConnectivityUtils;

import app.compat.ServiceCompat;
import app.display.DensityFactory;
import app.format.SettingTransform;
import app.loading.LoaderCallback;
import app.platform.ApiLevel;
import app.tuple.ValuePair;

/**
 * Provides network diagnostics, package manager lookups, caller checks, typeface creation and
 * background emoji metadata loading using Android system APIs.
 */
public final class SystemStateProvider implements MetadataLoader {

    /**
     * Set once by a constructor: the int constructor stores ctx.getApplicationContext(), and the
     * char constructor stores ctx unchanged.
     */
    public final Context context;

    /**
     * Only mode 4 passes both ctx and its application context to Checks.notNull before storing it.
     * Mode 5 and every other value store the application context with no checks, so the two
     * branches behave the same.
     */
    public SystemStateProvider(Context ctx, int i) {
        switch (i) {
            case 4:
                Checks.notNull(ctx);
                Context appContext = ctx.getApplicationContext();
                Checks.notNull(appContext);
                this.context = appContext;
                break;
            case 5:
                context = ctx.getApplicationContext();
                break;
            default:
                context = ctx.getApplicationContext();
                break;
        }
    }

    // ========== Emoji ==========

    @Override
    public void load(LoaderCallback callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        LinkedBlockingDeque<Runnable> deque = new LinkedBlockingDeque<>();
        // Core size 0 and maximum 1 mean at most one thread runs, and further tasks wait in the
        // unbounded deque.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, deque, threadFactory);
        // With the 15-second keep-alive, this lets the single thread end after 15 idle seconds
        // instead of staying alive.
        executor.allowCoreThreadTimeOut(true);
        // The task is given this provider, the callback and the executor it runs on.
        executor.execute(new TaskRunnable(this, callback, executor, 3));
    }

    // ========== Network ==========

    public ConnectivityManager getConnectivityManager() {
        // May return null, so every caller checks for null before using the manager.
        return context.getSystemService(ConnectivityManager.class);
    }

    /**
     * Builds one line such as "NET transport=[..] caps=[..] privDns=..". A null manager leaves
     * both caps and lp null, so privDns becomes "n/a".
     */
    public String describeNetwork(Network network) {
        ConnectivityManager manager = getConnectivityManager();
        NetworkCapabilities caps = manager != null ? manager.getNetworkCapabilities(network) : null;
        ConnectivityManager linkManager = getConnectivityManager();
        LinkProperties lp = linkManager != null ? linkManager.getLinkProperties(network) : null;

        String flags = null;
        if (caps != null) {
            ArrayList matched = new ArrayList<>();
            // Each entry is a ValuePair whose first value is a transport id, and only the pairs
            // this network reports are joined into the bracketed list.
            for (Object transport : ConnectivityUtils.transportTypes) {
                if (caps.hasTransport(((Number) ((ValuePair) transport).first).intValue())) {
                    matched.add(transport);
                }
            }
            flags = ListUtil.join(matched, ",", "[", "]", new LogRedactorFunction(2), 24);
        }
        String names = null;
        if (caps != null) {
            ArrayList capabilities = ConnectivityUtils.capabilities;
            ArrayList matched = new ArrayList<>();
            int size = capabilities.size();
            // Works like the transport loop, but tests capability ids with hasCapability and uses
            // a different LogRedactorFunction mode.
            for (int i = 0; i < size; i++) {
                Object capability = capabilities.get(i);
                if (caps.hasCapability(((Number) ((ValuePair) capability).first).intValue())) {
                    matched.add(capability);
                }
            }
            names = ListUtil.join(matched, ",", "[", "]", new LogRedactorFunction(1), 24);
        }
        String pdns = lp != null ? ConnectivityUtils.privateDnsStatus(lp) : "n/a";

        return StringFormat.builderOf("NET transport=", flags, " caps=", names, " privDns=").append(pdns).toString();
    }

    /**
     * Returns the ENV line, then the NET line for the active network, then one describeNetwork
     * line per network. Each probe has its own try block, so a SecurityException blanks only that
     * field as "n/a".
     */
    public ArrayList dumpDiagnostics() {
        String privateDns;
        try {
            ConnectivityManager manager = getConnectivityManager();
            if (manager != null) {
                LinkProperties lp = manager.getLinkProperties(manager.getActiveNetwork());
                privateDns = lp != null ? ConnectivityUtils.privateDnsStatus(lp) : "n/a";
            } else {
                privateDns = "n/a";
            }
        } catch (SecurityException e) {
            privateDns = "n/a";
        }

        String vpn;
        try {
            ConnectivityManager manager = getConnectivityManager();
            if (manager != null) {
                Network network = manager.getActiveNetwork();
                NetworkCapabilities caps = manager.getNetworkCapabilities((Network) network);
                // Transport 4 is NetworkCapabilities.TRANSPORT_VPN, so this reports whether the
                // active network is a VPN.
                vpn = caps != null ? Boolean.valueOf(caps.hasTransport(4)).toString() : "n/a";
            } else {
                vpn = "n/a";
            }
        } catch (SecurityException e) {
            vpn = "n/a";
        }

        String restrictBg;
        try {
            ConnectivityManager manager = getConnectivityManager();
            // The restrict-background status exists only from API 24. The values 1, 2 and 3 match
            // the platform's DISABLED, WHITELISTED and ENABLED constants, and any other value
            // shows as UNKNOWN.
            if (Build.VERSION.SDK_INT >= 24) {
                Integer value = manager != null ? ServiceCompat.restrictBackgroundStatus(manager) : null;
                if (value != null) {
                    restrictBg = value == 1 ? "DISABLED"
                            : value == 2 ? "WHITELISTED" : value == 3 ? "ENABLED" : "UNKNOWN";
                } else {
                    restrictBg = "n/a";
                }
            } else {
                restrictBg = "n/a";
            }
        } catch (SecurityException e) {
            restrictBg = "n/a";
        }

        String bgRestricted;
        ActivityManager am = context.getSystemService(ActivityManager.class);
        // isBackgroundRestricted needs API 28. Unlike the probes above, this call sits outside any
        // try block.
        bgRestricted = am != null && Build.VERSION.SDK_INT >= 28
                ? String.valueOf(am.isBackgroundRestricted()) : "n/a";

        String batteryOptIgnored;
        PowerManager pm = context.getSystemService(PowerManager.class);
        batteryOptIgnored = pm != null ? String.valueOf(pm.isIgnoringBatteryOptimizations(context.getPackageName())) : "n/a";

        String notifPaused;
        if (Build.VERSION.SDK_INT >= 24) {
            NotificationManager nm = context.getSystemService(NotificationManager.class);
            notifPaused = nm != null ? String.valueOf(ServiceCompat.notificationState(nm)) : "n/a";
        } else {
            notifPaused = "n/a";
        }

        StringBuilder builder = StringFormat.builderOf("bgRestricted=", bgRestricted, " restrictBg=", restrictBg, " batteryOptIgnored=");
        StringFormat.appendAll(builder, batteryOptIgnored, " privDns=", privateDns, " vpn=");
        // The fields appear in this order, for example "ENV bgRestricted=false restrictBg=DISABLED
        // batteryOptIgnored=true privDns=.. vpn=false notif=..".
        String envDetail = "ENV ".concat(builder.append(vpn).append(" notif=").append(notifPaused).toString());

        String netDetail;
        try {
            ConnectivityManager manager = getConnectivityManager();
            if (manager == null) {
                netDetail = "NET active=n/a state=n/a metered=n/a";
            } else {
                NetworkInfo ni = manager.getActiveNetworkInfo();
                Object state = ni != null ? ni.getDetailedState() : null;
                boolean hasNetwork = manager.getActiveNetwork() != null;
                Object stateId = state != null ? state : "null";
                boolean metered = manager.isActiveNetworkMetered();
                netDetail = "NET active=" + hasNetwork
                        + " state=" + stateId
                        + " metered=" + metered;
            }
        } catch (SecurityException e) {
            // A bare "n/a" is swapped below for the full placeholder line, so the second entry
            // always has the NET key=value form.
            netDetail = "n/a";
        }

        List diagnostics = FormatArgs.listOf(new String[]{envDetail,
                !netDetail.equals("n/a") ? netDetail : "NET active=n/a state=n/a metered=n/a"});

        Iterable networkDetails;
        try {
            ConnectivityManager manager = getConnectivityManager();
            Network[] networks = manager != null ? manager.getAllNetworks() : null;
            // A null manager or a null array becomes an empty array, so the loop runs zero times.
            if (networks == null) {
                networks = new Network[0];
            }
            ArrayList list = new ArrayList((int) networks.length);
            networkDetails = list;
            for (Object network : networks) {
                list.add(this.describeNetwork((Network) network));
            }
        } catch (SecurityException e) {
            // A SecurityException part way through drops every line already built and adds no
            // network lines.
            networkDetails = EmptyList.INSTANCE;
        }

        return ListUtil.plus(diagnostics, networkDetails);
    }

    // ========== Package Manager ==========

    public PackageInfo getPackageInfo2(int flags, String pkg) throws PackageManager.NameNotFoundException {
        // The arguments are in the reverse order of PackageManager.getPackageInfo (flags first).
        // An unknown package throws NameNotFoundException.
        return context.getPackageManager().getPackageInfo(pkg, flags);
    }

    public ApplicationInfo getApplicationInfo2(int flags, String pkg) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(pkg, flags);
    }

    /**
     * A call from this process's own uid is answered from this context by FormatArgs.isInstantApp.
     * Any other caller is looked up by uid; an unknown uid, or a platform without instant app
     * support, gives false.
     */
    public boolean isCallerInstantApp() {
        int callerUid = Binder.getCallingUid();

        if (callerUid == android.os.Process.myUid()) {
            return FormatArgs.isInstantApp(this.context);
        } else {
            if (ApiLevel.supportsInstantApps()) {
                String packageName = context.getPackageManager().getNameForUid(callerUid);
                if (packageName != null) {
                    return context.getPackageManager().isInstantApp(packageName);
                }
            }
            return false;
        }
    }

    // ========== Font/Typeface ==========

    public Typeface createTypeface(FontResource v) {
        // Returns null for a null resource, or when the font fails to load on API 26 and later.
        // Below API 26 the variation axes are ignored and the loaded font is returned as is.
        Typeface typeface = null;
        if (v instanceof FontResource) {
            int resId = v.resId;
            Typeface loaded = FontResources.getFont(context, resId);
            ArrayList axes = v.variationSettings.settings;
            if (Build.VERSION.SDK_INT >= 26) {
                if (loaded == null) {
                    return typeface;
                }
                if (!axes.isEmpty()) {
                    // Apply the variation settings through a per-thread Paint and read back the result
                    ThreadLocal paints = PaintCache.threadPaint;
                    Paint paint = (Paint) paints.get();
                    if (paint == null) {
                        paint = new Paint();
                        paints.set(paint);
                    }
                    paint.setTypeface(loaded);
                    ScreenDensity density = DensityFactory.fromContext(context);
                    // After the axes are applied, reading the typeface back from the paint gives
                    // the variant with those axis values.
                    PaintHelper.setVariationSettings(paint, f5_2.k(axes, null, new SettingTransform(2, density), 31));
                    return paint.getTypeface();
                }
            }
            typeface = loaded;
        }
        return typeface;
    }

    /**
     * The char value is ignored, and ctx is stored exactly as passed, with no call to
     * getApplicationContext.
     */
    public SystemStateProvider(Context ctx, char c) {
        context = ctx;
    }
}
