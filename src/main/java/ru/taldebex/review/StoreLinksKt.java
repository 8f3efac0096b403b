package ru.taldebex.review;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class StoreLinksKt {
    // Store links for the installer, most specific first; the Play web page is the fallback.
    public static final List<String> storeUris(String $this$storeUris, String packageName) {
        String googlePlay = "https://play.google.com/store/apps/details?id=" + packageName;
        String str = $this$storeUris;
        if (str != null) {
            // Matches on hashCode, then on equals to rule out collisions. A null or unmatched
            // installer falls through to the Play web link alone.
            switch (str.hashCode()) {
                case -1637701853:
                    if (str.equals("com.huawei.appmarket")) {
                        return CollectionsKt.listOf(new String[]{"appmarket://details?id=" + packageName, googlePlay});
                    }
                    break;
                case -1046965711:
                    if (str.equals("com.android.vending")) {
                        // Play installs try the market scheme first, then fall back to the web
                        // page.
                        return CollectionsKt.listOf(new String[]{"market://details?id=" + packageName, googlePlay});
                    }
                    break;
                case -356280397:
                    if (str.equals("ru.vk.store")) {
                        // The ru.vk.store installer gets only its own web page, with no Play
                        // fallback.
                        return CollectionsKt.listOf("https://apps.rustore.ru/app/" + packageName);
                    }
                    break;
            }
        }
        return CollectionsKt.listOf(googlePlay);
    }

    // Short name of the store behind the installer package, or "unknown".
    public static final String storeName(String $this$storeName) {
        String str = $this$storeName;
        if (str != null) {
            // Uses the same installer cases as storeUris; keep both switches in step.
            switch (str.hashCode()) {
                case -1637701853:
                    if (str.equals("com.huawei.appmarket")) {
                        return "appgallery";
                    }
                    break;
                case -1046965711:
                    if (str.equals("com.android.vending")) {
                        return "play";
                    }
                    break;
                case -356280397:
                    if (str.equals("ru.vk.store")) {
                        return "rustore";
                    }
                    break;
            }
        }
        return "unknown";
    }
}
