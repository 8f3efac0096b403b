package ru.taldebex.ui.global

import android.util.Patterns

/**
 * True when [email] has the form of an e-mail address (the platform's address pattern); whether
 * it exists is not checked.
 */
fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

/**
 * Receiver form of [isValidEmail], for input typed into a login field.
 */
fun String.looksLikeEmail(): Boolean = isValidEmail(this)
