/*
 * Maps an installer package name to store links and to a short store label. Both functions
 * recognise the same three installer strings, so a store added to one should also be added to the
 * other to keep links and labels consistent.
 */
package ru.taldebex.review;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class StoreLinksKt {
    // Store links for the installer, most specific first; the Play web page is the fallback.
    public static final List<String> storeUris(String installer, String packageName) {
        String googlePlay = "https://play.google.com/store/apps/details?id=" + packageName;
        if (installer != null) {
            // The switch on the hash picks a candidate, and equals confirms it, so another string
            // with the same hash still falls through to the default.
            switch (installer.hashCode()) {
                case -1637701853:
                    if (installer.equals("com.huawei.appmarket")) {
                        return CollectionsKt.listOf(new String[]{"appmarket://details?id=" + packageName, googlePlay});
                    }
                    break;
                case -1046965711:
                    if (installer.equals("com.android.vending")) {
                        return CollectionsKt.listOf(new String[]{"market://details?id=" + packageName, googlePlay});
                    }
                    break;
                case -356280397:
                    if (installer.equals("ru.vk.store")) {
                        return CollectionsKt.listOf("https://apps.rustore.ru/app/" + packageName);
                    }
                    break;
            }
        }
        return CollectionsKt.listOf(googlePlay);
    }

    // Short name of the store behind the installer package, or "unknown".
    public static final String storeName(String installer) {
        if (installer != null) {
            switch (installer.hashCode()) {
                case -1637701853:
                    if (installer.equals("com.huawei.appmarket")) {
                        return "appgallery";
                    }
                    break;
                case -1046965711:
                    if (installer.equals("com.android.vending")) {
                        return "play";
                    }
                    break;
                case -356280397:
                    if (installer.equals("ru.vk.store")) {
                        return "rustore";
                    }
                    break;
            }
        }
        return "unknown";
    }
}
