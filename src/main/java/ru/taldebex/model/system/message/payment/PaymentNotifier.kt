package ru.taldebex.model.system.message.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Bus of payment outcomes: the one who learns how a payment ended sends it, the payment screen
 * collects [flow].
 */
class PaymentNotifier {
    private val outcomes = MutableSharedFlow<PaymentData>(extraBufferCapacity = 16)

    val flow: Flow<PaymentData> = outcomes.asSharedFlow()

    fun send(data: PaymentData) {
        outcomes.tryEmit(data)
    }
}
