/*
 * Supplies platform objects derived from one Context plus a few built from nothing: the context
 * passes through unchanged, assets and the vibrator are looked up on it, and each of the other
 * three methods creates a new instance per call.
 */
package ru.taldebex.di.module;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Vibrator;

import ru.taldebex.BuildConfig;
import ru.taldebex.core.analytics.AnalyticsConfig;
import ru.taldebex.model.system.message.SystemMessageNotifier;
import ru.taldebex.model.system.message.payment.PaymentNotifier;

/**
 * Общие системные зависимости приложения: {@link Context}, {@link AssetManager},
 * {@link Vibrator}, конфигурация аналитики и шины сообщений.
 */
public final class SystemModule {

    public static final SystemModule INSTANCE = new SystemModule();

    private SystemModule() {
    }

    public Context context(final Context context) {
        return context;
    }

    public AssetManager assetManager(final Context context) {
        return context.getAssets();
    }

    public Vibrator vibrator(final Context context) {
        // getSystemService returns Object, hence the cast to Vibrator.
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public AnalyticsConfig analyticsConfig() {
        // Only the first flag follows the build configuration; the other two are fixed, so they
        // are the same in every build.
        return new AnalyticsConfig(
                BuildConfig.ANALYTICS_ENABLED,
                false,
                true
        );
    }

    public PaymentNotifier paymentNotifier() {
        return new PaymentNotifier();
    }

    public SystemMessageNotifier systemMessageNotifier() {
        return new SystemMessageNotifier();
    }
}
