/*
 * Parcels only the account id as one long, which Creator reads back. CREATOR is a @JvmField static
 * field because Android's Parcelable contract looks it up by that name.
 */
package ru.taldebex.ui.meters

import android.os.Parcel
import android.os.Parcelable

data class MetersBundle(val accountOid: Long) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(accountOid)
    }

    class Creator: Parcelable.Creator<MetersBundle> {
        override fun createFromParcel(source: Parcel): MetersBundle = MetersBundle(source.readLong())

        override fun newArray(size: Int): Array<MetersBundle?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MetersBundle> = Creator()
    }
}
