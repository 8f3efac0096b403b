package ru.taldebex.core.analytics

/** Вид квитанции в событиях квитанций; [wire] — значение параметра `receipt_type`. */
enum class ReceiptType(val wire: String) {
    LATEST("latest"),
    PAST("past"),
    UNLISTED("unlisted"),
}
