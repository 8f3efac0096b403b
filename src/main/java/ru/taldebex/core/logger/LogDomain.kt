@file:JvmName("LogDomainExt")

package ru.taldebex.core.logger

import timber.log.Timber

/**
 * Домен логгирования: его имя ставится тегом записи (см. [LogDomainKt.domain]), и
 * [LogFilter] пишет такие записи на диск полностью.
 */
enum class LogDomain {
    APP,
    ENV,
    NAV,
    EVT,
    UI,
    HTTP,
    PAY,
    PUSH,
    CHAT,
    STORAGE;

    companion object {
        /** Домен, чьё имя совпадает с [tag], или `null` для чужого или пустого тега. */
        fun fromTag(tag: String?): LogDomain? = entries.firstOrNull { it.name == tag }
    }
}

/** Kotlin-форма [LogDomainKt.domain]: `Timber.domain(LogDomain.APP).i(...)`. */
fun Timber.Forest.domain(domain: LogDomain): Timber.Tree = LogDomainKt.domain(this, domain)
