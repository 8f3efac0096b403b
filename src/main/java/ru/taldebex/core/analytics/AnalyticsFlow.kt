package ru.taldebex.core.analytics

/** Раздел аналитики, к которому относится событие; [wire] уходит параметром `flow`. */
enum class AnalyticsFlow(val wire: String) {
    NAVIGATION("navigation"),
    AUTH("auth"),
    SIGN_UP("sign_up"),
    SESSION("session"),
    NETWORK("network"),
    ACCOUNT("account"),
    PAYMENT("payment"),
    COUNTERS("counters"),
    RECEIPT("receipt"),
    SUPPORT("support"),
    FEEDBACK("feedback"),
}
