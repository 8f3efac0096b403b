/*
 * Reads install facts about this app through its Context's PackageManager. Each call queries again
 * and caches nothing. Failures are caught and turned into defaults instead of being thrown: the
 * current time for the install time, and null for the installer.
 */
package ru.taldebex.review;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.Result;

// AppInstallInfo read from the PackageManager.
public final class PackageManagerInstallInfo implements AppInstallInfo {
    @Override
    public int getVersionCode() {
        // Returns a fixed constant instead of querying the PackageManager.
        return 149;
    }

    // Falls back to the current time when the package info can't be read.
    @Override
    public long firstInstallTimeMs() {
        Object result;
        Context context = this.context;
        try {
            // Flag 0 asks only for the basic PackageInfo, which is enough for firstInstallTime.
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        // The current time is read on every call, but it is used only when the lookup failed. For
        // example, if getPackageInfo throws, the method returns this value.
        Long now = Long.valueOf(System.currentTimeMillis());
        if (result instanceof Result.Failure) {
            result = now;
        }
        return ((Number) result).longValue();
    }

    @Override
    public String installer() {
        String installingPackageName;
        Object result;
        Context context = this.context;
        try {
            PackageManager pm = context.getPackageManager();
            // On API 30 (R) and later the install source API is used; older releases fall back to
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installingPackageName = pm.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installingPackageName = pm.getInstallerPackageName(context.getPackageName());
            }
            result = installingPackageName;
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        // Any caught Throwable, such as a missing package, turns into null, the same result as an
        // installer that is not recorded.
        String str = (String) (result instanceof Result.Failure ? null : result);
        return str;
    }

    public static final int $stable = 8;

    public final Context context;

    public PackageManagerInstallInfo(Context context) {
        this.context = context;
    }
}
