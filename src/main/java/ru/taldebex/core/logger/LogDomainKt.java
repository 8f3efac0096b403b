package ru.taldebex.core.logger;

import androidx.annotation.NonNull;

import timber.log.Timber;

/**
 * Тегирование записей доменом логгирования ({@link LogDomain}).
 */
@SuppressWarnings("unused")
public final class LogDomainKt {

    /**
     * Ставит имя {@link LogDomain} явным тегом следующей записи во всех посаженных деревьях.
     * Возвращает сам {@code forest}, чтобы сразу продолжить вызовом логирования.
     */
    @NonNull
    public static Timber.Tree domain(@NonNull Timber.Forest forest, @NonNull LogDomain domain) {
        String tag = domain.name();

        // The tag goes to every planted tree, not only forest. Timber keeps it per thread, so it
        // applies to the next call on this thread.
        forest.tag(tag);
        return forest;
    }
}
