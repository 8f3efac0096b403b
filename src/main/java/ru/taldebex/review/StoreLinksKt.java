package ru.taldebex.review;

import app.systemstate.a_2;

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
                        return a_2.H(new String[]{"appmarket://details?id=" + packageName, googlePlay});
                    }
                    break;
                case -1046965711:
                    if (str.equals("com.android.vending")) {
                        // Play installs try the market scheme first, then fall back to the web
                        // page.
                        return a_2.H(new String[]{"market://details?id=" + packageName, googlePlay});
                    }
                    break;
                case -356280397:
                    if (str.equals("ru.vk.store")) {
                        // The ru.vk.store installer gets only its own web page, with no Play
                        // fallback.
                        return a_2.G("https://apps.rustore.ru/app/" + packageName);
                    }
                    break;
            }
        }
        return a_2.G(googlePlay);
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
