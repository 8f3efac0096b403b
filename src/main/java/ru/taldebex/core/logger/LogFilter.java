package ru.taldebex.core.logger;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Фильтр записи: какова судьба конкретной строки лога с заданным приоритетом и тегом.
 *
 * <p>Решение принимается по трём правилам по порядку:
 * <ol>
 *   <li>Уровень ниже INFO — пропускается.</li>
 *   <li>Тег, распознанный через {@code LogDomain.Companion.fromTag}, — записывается полностью.</li>
 *   <li>Прочий тег на уровне ERROR и выше — записывается в сжатом виде; ниже — пропускается.</li>
 * </ol>
 */
public final class LogFilter {

    public static final LogFilter INSTANCE = new LogFilter();

    private LogFilter() {
    }

    @NonNull
    public final LogDecision decide(int priority, @Nullable String tag) {
        // VERBOSE and DEBUG never reach disk, whatever the tag.
        if (priority < Log.INFO) {
            return LogDecision.SKIP;
        }
        // The domain check runs before the ERROR check, so a domain ERROR is written in full, not
        // condensed.
        if (LogDomain.Companion.fromTag(tag) != null) {
            return LogDecision.WRITE;
        }
        // INFO and WARN with a foreign or null tag are dropped.
        if (priority >= Log.ERROR) {
            return LogDecision.WRITE_CONDENSED;
        }
        return LogDecision.SKIP;
    }
}
