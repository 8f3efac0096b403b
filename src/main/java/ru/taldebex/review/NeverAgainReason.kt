package ru.taldebex.review

/**
 * Why the review prompt is never to be shown again. [wire] is the value stored in the prompt's
 * preferences (`never_again`); a stored value that matches no entry reads back as none.
 */
enum class NeverAgainReason(val wire: String)
