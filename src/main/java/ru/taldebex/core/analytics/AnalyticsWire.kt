@file:JvmName("AnalyticsWireExt")

package ru.taldebex.core.analytics

import ru.taldebex.core.model.pay.PaymentType

/** Kotlin-форма [AnalyticsEventKt.wire]: `method.wire()`. */
internal fun PaymentType.wire(): String = AnalyticsEventKt.wire(this)
