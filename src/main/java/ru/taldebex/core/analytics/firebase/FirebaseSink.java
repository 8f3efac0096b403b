/*
 * Forwards analytics calls to Firebase Analytics. Each payload is turned by the mapper into an
 * event name and key/value pairs. The pairs are written into a Bundle by runtime type, and the
 * event is logged. One FirebaseAnalytics instance, created on first use from the captured context,
 * is shared by every method. Lists of maps become arrays of child bundles, built by putTypedValue
 * and toBundle calling each other.
 */
package ru.taldebex.core.analytics.firebase;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ru.taldebex.core.analytics.AnalyticsConfig;
import ru.taldebex.core.analytics.AnalyticsPayload;
import ru.taldebex.core.analytics.AnalyticsSink;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

/**
 * Analytics sink implementation that maps generic {@link AnalyticsPayload}
 * instances to Firebase Analytics events.
 */
public final class FirebaseSink implements AnalyticsSink {

    /** Lazily created {@link FirebaseAnalytics} instance. */
    public final Lazy firebaseAnalytics;
    public final Ga4Mapper mapper;
    public final AnalyticsConfig config;

    public FirebaseSink(@NonNull final Context context,
                        @NonNull final Ga4Mapper mapper,
                        @NonNull final AnalyticsConfig config) {
        // Only the lambda is stored here, so FirebaseAnalytics.getInstance first runs on the first
        // call to track, setUserId, setProperty, reset or setEnabled, and the context is held
        // until then.
        this.firebaseAnalytics = LazyKt.lazy(() -> FirebaseAnalytics.getInstance(context));
        this.mapper = Objects.requireNonNull(mapper, "mapper");
        this.config = Objects.requireNonNull(config, "config");
    }

    @Override
    public void track(@NonNull final AnalyticsPayload payload) {
        Objects.requireNonNull(payload, "payload");
        // Event name and parameters come entirely from the mapper; track adds no filtering or
        // renaming of its own.
        final FirebaseEvent event = mapper.map(payload);
        ((FirebaseAnalytics) firebaseAnalytics.getValue()).logEvent(event.getName(), buildBundle(event.getParams()));
    }

    @Override
    public void setUserId(@Nullable final String userId) {
        ((FirebaseAnalytics) firebaseAnalytics.getValue()).setUserId(userId);
    }

    @Override
    public void setProperty(@NonNull final String key, @Nullable final String value) {
        ((FirebaseAnalytics) firebaseAnalytics.getValue()).setUserProperty(Objects.requireNonNull(key, "key"), value);
    }

    @Override
    public void reset() {
        // Reset only clears the current user id.
        ((FirebaseAnalytics) firebaseAnalytics.getValue()).setUserId(null);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // Collection is switched on only when both the caller and the config allow it; for
        // example, enabled=true with getFirebaseEnabled() false sends false to Firebase.
        final boolean gaEnabled = enabled && config.getFirebaseEnabled();
        ((FirebaseAnalytics) firebaseAnalytics.getValue()).setAnalyticsCollectionEnabled(gaEnabled);
    }

    @NonNull
    private Bundle buildBundle(final Iterable<? extends Pair> params) {
        final Bundle bundle = new Bundle();
        // Each pair's first element is used as the parameter key and is cast to String; the second
        // element goes through the type dispatch in putTypedValue.
        for (final Pair param : params) {
            putTypedValue(bundle, (String) param.getFirst(), param.getSecond());
        }
        return bundle;
    }

    /**
     * Writes a single typed parameter into {@link Bundle}, including support for list of nested
     * maps.
     *
     * @param bundle target analytics bundle.
     * @param key parameter key.
     * @param value parameter value.
     */
    public static void putTypedValue(@NonNull final Bundle bundle,
                                     @NonNull final String key,
                                     @Nullable final Object value) {
        // The type checks run in order and the first match wins, so each value is written once
        // under its key.
        if (value instanceof String) {
            bundle.putString(key, (String) value);
            return;
        }
        if (value instanceof Double) {
            bundle.putDouble(key, ((Number) value).doubleValue());
            return;
        }
        if (value instanceof Long) {
            bundle.putLong(key, ((Number) value).longValue());
            return;
        }
        if (value instanceof Integer) {
            // Integers are widened and stored with putLong, so they read back as long values like
            // Long ones; for example, 42 is stored as 42L.
            bundle.putLong(key, ((Number) value).intValue());
            return;
        }
        if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
            return;
        }
        // Each list element is converted into a child Bundle, and elements that are not maps yield
        // null and are left out; for example, a list of map, "x", map becomes an array of two
        // bundles.
        if (value instanceof List<?>) {
            final List<Bundle> bundles = new ArrayList<>();
            for (final Object item : (List<?>) value) {
                final Bundle child = toBundle(item);
                if (child != null) {
                    bundles.add(child);
                }
            }
            bundle.putParcelableArray(key, bundles.toArray(new Bundle[0]));
            return;
        }
        // Any other type, such as Float or a plain object, is stored as its toString() text.
        bundle.putString(key, value.toString());
    }

    /**
     * Converts a single nested value object to {@link Bundle} containment.
     *
     * <p>Returns {@code null} for non-map objects.</p>
     */
    @Nullable
    private static Bundle toBundle(@Nullable final Object value) {
        // Returning null here is how the list branch in putTypedValue knows to drop the element.
        if (!(value instanceof Map<?, ?>)) {
            return null;
        }

        final Map<?, ?> map = (Map<?, ?>) value;
        final Bundle bundle = androidx.core.os.BundleKt.bundleOf();
        for (final Map.Entry<?, ?> e : map.entrySet()) {
            final Object k = e.getKey();
            final Object v = e.getValue();
            // Entries with non-String keys or null values are skipped. The rest go back through
            // putTypedValue, so a map may itself hold lists of maps, nested to any depth.
            if (k instanceof String && v != null) {
                putTypedValue(bundle, (String) k, v);
            }
        }
        return bundle;
    }
}
