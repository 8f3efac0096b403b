package ru.taldebex.di.module;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import ru.taldebex.review.AppInstallInfo;
import ru.taldebex.review.DefaultReviewPrompt;
import ru.taldebex.review.PackageManagerInstallInfo;
import ru.taldebex.review.ReviewPrompt;

/**
 * Привязки review-фичи: {@link AppInstallInfo} ← {@link PackageManagerInstallInfo},
 * {@link ReviewPrompt} ← {@link DefaultReviewPrompt}; менеджер отзывов создаётся в {@link Companion}.
 */
public interface ReviewModule {

    /**
     * Lets factories reach Companion.INSTANCE through the interface.
     */
    Companion COMPANION = Companion.INSTANCE;

    AppInstallInfo appInstallInfo(PackageManagerInstallInfo entry);

    ReviewPrompt reviewPrompt(DefaultReviewPrompt entry);

    final class Companion {

        public static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        /** Берёт контекст приложения, если он доступен, иначе переданный. */
        public ReviewManager reviewManager(final Context context) {
            // Prefers the application context so the manager does not keep an Activity alive;
            // falls back to the given context when this returns null.
            Context applicationContext = context.getApplicationContext();
            return ReviewManagerFactory.create(applicationContext != null ? applicationContext : context);
        }
    }
}
