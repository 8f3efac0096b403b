/*
 * The policy's outcome: show a given trigger, or skip it for a reason.
 */
package ru.taldebex.review

internal sealed interface ReviewDecision {

    data class Show(val trigger: ReviewTrigger) : ReviewDecision

    data class Skip(val reason: SkipReason) : ReviewDecision
}
