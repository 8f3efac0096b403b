package ru.taldebex.core.analytics

/** Готовое к отправке событие: имя + типизированные параметры + опциональная выручка. */
data class AnalyticsPayload(
    val name: String,
    val params: Map<String, ParamValue>,
    val revenue: Revenue?,
)
