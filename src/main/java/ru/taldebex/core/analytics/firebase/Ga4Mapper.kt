/*
 * Converts an analytics payload into a GA4-shaped event that carries the payload's name. Revenue
 * fields come first, followed by the payload's own params, with over-long strings cut down.
 */
package ru.taldebex.core.analytics.firebase

import ru.taldebex.core.analytics.AnalyticsPayload
import ru.taldebex.core.analytics.ParamValue
import ru.taldebex.core.common.Mapper
import timber.log.Timber

/** Pure mapper from analytics payloads to GA4 events — no I/O, no Firebase dependency. */
class Ga4Mapper : Mapper<AnalyticsPayload, FirebaseEvent> {

    override fun map(payload: AnalyticsPayload): FirebaseEvent {
        val params = buildList<Pair<String, Any>> {
            payload.revenue?.let { revenue ->
                addAll(buildList<Pair<String, Any>> {
                    // A null transactionId leaves the key out instead of sending an empty value.
                    revenue.transactionId?.let { add("transaction_id" to it) }
                    add("value" to revenue.amount)
                    add("currency" to revenue.currency)
                    // Only confirmed revenue gets an items list: one fixed item priced at the full
                    // amount with quantity 1.
                    if (revenue.isConfirmed) {
                        add(
                            "items" to listOf(
                                mapOf(
                                    "item_id" to "utility_payment",
                                    "item_name" to "Оплата ЖКУ",
                                    "price" to revenue.amount,
                                    "quantity" to 1L,
                                )
                            )
                        )
                    }
                })
            }
            // Keys are not deduplicated, so a payload param that shares a revenue key name appears
            // twice.
            payload.params.forEach { (key, value) ->
                add(key to when (value) {
                    is ParamValue.Str -> if (value.v.length > GA_MAX_STRING_LENGTH) {
                        // Strings longer than the limit keep only their first 100 characters, so a
                        // 130-character value loses 30 and logs a warning.
                        Timber.w("analytics param %s truncated from %d chars", key, value.v.length)
                        value.v.take(GA_MAX_STRING_LENGTH)
                    } else value.v
                    is ParamValue.Num -> value.v
                    is ParamValue.Dec -> value.v
                    is ParamValue.Bool -> value.v
                })
            }
        }
        return FirebaseEvent(name = payload.name, params = params)
    }

    companion object {
        private const val GA_MAX_STRING_LENGTH = 100
    }
}
