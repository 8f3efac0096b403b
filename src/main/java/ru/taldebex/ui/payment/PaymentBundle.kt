package ru.taldebex.ui.payment

import android.os.Parcel
import android.os.Parcelable
import ru.taldebex.core.analytics.PaymentEntry
import ru.taldebex.core.model.pay.BalanceStatus

/**
 * Arguments of the payment screen: the account [oid], its [address], the [duty] shown until the
 * debt loads, where the screen was opened from and the balance state at that moment.
 * Parcelled by hand, written and read back in the same order; the enums go by name.
 */
data class PaymentBundle(
    val oid: Long,
    val address: String,
    val duty: Double?,
    val entry: PaymentEntry,
    val balanceStatus: BalanceStatus,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(oid)
        dest.writeString(address)
        dest.writeValue(duty)
        dest.writeString(entry.name)
        dest.writeString(balanceStatus.name)
    }

    companion object CREATOR : Parcelable.Creator<PaymentBundle> {
        override fun createFromParcel(source: Parcel): PaymentBundle = PaymentBundle(
            source.readLong(),
            source.readString()!!,
            source.readValue(Double::class.java.classLoader) as Double?,
            PaymentEntry.valueOf(source.readString()!!),
            BalanceStatus.valueOf(source.readString()!!),
        )

        override fun newArray(size: Int): Array<PaymentBundle?> = arrayOfNulls(size)
    }
}
