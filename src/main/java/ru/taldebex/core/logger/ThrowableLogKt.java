package ru.taldebex.core.logger;

import androidx.annotation.NonNull;

import kotlin.sequences.SequencesKt;

/**
 * Компактный хелпер для логирования исключений.
 *
 * <p>{@link #brief} выдаёт «тип: сообщение» в одну строку, {@link #toLogString}
 * добавляет к нему корневую причину в виде «cause=…».
 */
public final class ThrowableLogKt {

    private ThrowableLogKt() {
    }

    /**
     * Корень цепочки причин — последнее исключение в цепочке {@code getCause()},
     * просматривается не более 16 звеньев.
     * Возвращает само {@code throwable}, если у него нет причины.
     */
    @NonNull
    public static Throwable rootCause(@NonNull Throwable throwable) {
        // generateSequence stops at the first null cause. take(16) bounds cyclic chains; with a
        // longer chain, the 16th link is returned, not the true root.
        return SequencesKt.last(SequencesKt.take(SequencesKt.generateSequence(throwable, Throwable::getCause), 16));
    }

    /**
     * Однострочный отчёт «тип: сообщение» (переводы строк заменяются пробелами).
     * Безопасен к {@code null}-сообщению.
     * Не разворачивает причину — для этого см. {@link #toLogString}.
     */
    @NonNull
    public static String brief(@NonNull Throwable throwable) {
        String simpleName = throwable.getClass().getSimpleName();
        String message = throwable.getMessage();

        if (message != null) {
            String str = message.replace('\n', ' ');
            String str2 = str.replace('\r', ' ');
            message = str2;
        }

        // A null message produces "Type: null".
        return simpleName + ": " + message;
    }

    /**
     * Полный отчёт: {@link #brief} исключения и, если корневая причина другая,
     * маркер «cause=» с {@link #brief} корня.
     */
    @NonNull
    public static String toLogString(@NonNull Throwable throwable) {
        Throwable cause = rootCause(throwable);
        // Identity comparison: with no cause, only one brief is printed, with no "cause=" suffix.
        if (cause == throwable) return brief(throwable);

        return brief(throwable) + " cause=" + brief(cause);
    }
}
