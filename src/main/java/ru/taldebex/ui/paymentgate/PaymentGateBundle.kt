package ru.taldebex.ui.paymentgate

import android.os.Parcel
import android.os.Parcelable

/**
 * Arguments of the payment gate: the account [oid], the payment page [url] and the [success] and
 * [fail] markers that a redirect URL is checked against. Parcelled by hand, in this order.
 */
data class PaymentGateBundle(
    val oid: Long,
    val url: String,
    val success: String,
    val fail: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(oid)
        dest.writeString(url)
        dest.writeString(success)
        dest.writeString(fail)
    }

    companion object CREATOR : Parcelable.Creator<PaymentGateBundle> {
        override fun createFromParcel(source: Parcel): PaymentGateBundle =
            PaymentGateBundle(source.readLong(), source.readString()!!, source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<PaymentGateBundle?> = arrayOfNulls(size)
    }
}
