package ru.taldebex.model.repository.pay

import com.google.gson.annotations.SerializedName
import ru.taldebex.core.analytics.SwitchState
import ru.taldebex.core.model.pay.BalanceStatus
import ru.taldebex.core.model.pay.PaymentType

/**
 * Контекст незавершённого платежа: транзакция, сумма, пени, способ оплаты,
 * SBP-заказ и связанные с платежом статусы.
 */
data class PendingPayment(
    @SerializedName("transaction_id") val transactionId: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("penalties") val penalties: Double,
    @SerializedName("method") val method: PaymentType,
    @SerializedName("sbp_order_id") val sbpOrderId: String?,
    @SerializedName("balance_status") val balanceStatus: BalanceStatus? = null,
    // Состояние переключателя пеней по умолчанию.
    @SerializedName("penalties_default") val penaltiesDefault: SwitchState? = null,
)
