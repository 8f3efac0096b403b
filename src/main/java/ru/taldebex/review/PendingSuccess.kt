/*
 * A success waiting for claim: its trigger, its time in milliseconds and the writer's process id.
 */
package ru.taldebex.review

data class PendingSuccess(val trigger: ReviewTrigger, val atMs: Long, val processId: String)
