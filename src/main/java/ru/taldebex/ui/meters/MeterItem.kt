/*
 * Holds one meter row's display data: serial, service title with optional icon, verification
 * state, blocking, value with unit, draft flag.
 */
package ru.taldebex.ui.meters

import ru.taldebex.core.text.TextResource

data class MeterItem(
    val oid: Int,
    val serial: TextResource,
    val serviceTitle: TextResource,
    val serviceIcon: Int?,
    val verification: TextResource,
    val verificationExpired: Boolean,
    val blocked: Boolean,
    val value: String,
    val unit: String,
    val isDraft: Boolean,
)
