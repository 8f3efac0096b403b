package ru.taldebex.core.analytics

/** Политика коллекции аналитики: общий сбор и каналы вывода (logcat, Firebase). */
data class AnalyticsConfig(
    val collectionEnabled: Boolean,
    val logcatEnabled: Boolean,
    val firebaseEnabled: Boolean,
)
