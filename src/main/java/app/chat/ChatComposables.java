/*
 * Holds five shared composable lambdas, created once when the class loads, plus two helpers for
 * the chat list. firstNonHeaderKey scans a list of chat items for the first one that is not a
 * HostAttach. rememberDateFormatter reads the context and configuration from the composition
 * locals and picks the primary locale. It then keeps one DateFormatter in the composer's
 * remembered slot until either input changes.
 */
package app.chat;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.main.ComposableContent;
import compat.LocaleHelper;
import composables.ComposableLambda;
import locales.LocaleListCompat;
import locales.LocaleListWrapper;
import runtime.ComposeDefaults;
import runtime.ComposeLocalKey;
import androidx.compose.runtime.Composer;
import runtime.ComposeScopeImpl;

public abstract class ChatComposables {

    public static final ComposableLambda todayLabel;
    static {
        ComposableContent content = new ComposableContent(27);
        todayLabel = new ComposableLambda(575873178, content, false);
        ComposableContent content2 = new ComposableContent(28);
        yesterdayLabel = new ComposableLambda(1733405468, content2, false);
        PreviewContent preview = new PreviewContent(0, (byte) 0);
        thisYearLabel = new ComposableLambda(2059342305, preview, false);
        PreviewContent preview2 = new PreviewContent(1, (byte) 0);
        olderLabel = new ComposableLambda(-1656858846, preview2, false);
        ComposableContent content3 = new ComposableContent(29);
        statusLabel = new ComposableLambda(-581822511, content3, false);
    }
    public static final ComposableLambda thisYearLabel;
    public static final ComposableLambda olderLabel;
    public static final ComposableLambda statusLabel;
    public static final ComposableLambda yesterdayLabel;

    /**
     * Returns the key of the first entry that is not a HostAttach, so for [HostAttach a,
     * DateHeader d] it returns d's key; an empty list or one made only of HostAttach entries gives
     * null.
     */
    public static final String firstNonHeaderKey(List list) {
        Object obj;
        list.getClass();
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // Each element is cast to ChatItem, so an element of another type throws
            // ClassCastException; a null element passes the check, becomes the result, and null is
            // returned.
            if (!((ChatItem) obj instanceof HostAttach)) {
                break;
            }
        }
        ChatItem chatItem = (ChatItem) obj;
        if (chatItem != null) {
            return chatItem.getKey();
        }
        return null;
    }

    // Remembers a formatter for the current context and primary locale.
    public static final DateFormatter rememberDateFormatter(Composer composeScope) {
        ComposeLocalKey localContext = AndroidCompositionLocals_androidKt.LocalContext;
        ComposeScopeImpl composer = (ComposeScopeImpl) composeScope;
        Context context = (Context) composer.consume(localContext);
        Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration);
        LocaleListCompat locales;
        // From API 24 the configuration carries a locale list; older releases expose only
        // configuration.locale, which is wrapped so both paths are read the same way below.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = LocaleHelper.getLocales(configuration);
            locales = new LocaleListCompat(new LocaleListWrapper(localeList));
        } else {
            locales = LocaleListCompat.create(configuration.locale);
        }
        Locale locale = locales.impl.get(0);
        if (locale == null) {
            locale = Locale.getDefault();
        }
        // The non-short-circuit | makes both changed calls run on every pass, so the locale is
        // still compared and recorded when the context alone already differs.
        boolean changed = composer.changed(context) | composer.changed(locale);
        Object remembered = composer.rememberedValue();
        // A new formatter is built when the context or locale differs from last time or nothing is
        // remembered yet (the Empty marker); a switch from an English to a German locale, for
        // example, rebuilds it.
        if (changed || remembered == ComposeDefaults.Empty) {
            remembered = new DateFormatter(context, Objects.requireNonNull(locale));
            composer.updateRememberedValue(remembered);
        }
        return (DateFormatter) remembered;
    }
}
