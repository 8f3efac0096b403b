package ru.taldebex.core.analytics

/** Откуда открыт экран оплаты; [wire] — значение параметра `entry`. */
enum class PaymentEntry(val wire: String) {
    CARD("card"),
}
