package ru.taldebex.review

/**
 * The success that makes the review prompt due. [wire] is the value stored in the prompt's
 * preferences (`pending_trigger`) and written to the log.
 */
enum class ReviewTrigger(val wire: String) {
    /** Meter readings were sent. */
    COUNTERS("counters"),

    /** A payment succeeded. */
    PAYMENT("payment"),

    /** The main screen was opened. */
    MainScreenOpen("main_screen_open"),
}
