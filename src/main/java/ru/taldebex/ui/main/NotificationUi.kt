/*
 * Holds one notification's id, text and level for display.
 */
package ru.taldebex.ui.main

data class NotificationUi(
    val id: String,
    val text: String,
    val level: NotificationLevel,
)
