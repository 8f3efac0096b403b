/*
 * Parcelable arguments for the code-input screen, with one subclass per AuthType flow, each
 * carrying a phone number and an auth type. Each subclass passes its values up to the base phone
 * and type. Each writes the phone and then the enum name, and its CREATOR reads them back in that
 * same order, restoring the type with AuthType.valueOf. The subclasses differ only in their
 * default AuthType.
 */
package ru.taldebex.ui.code

import android.os.Parcel
import android.os.Parcelable
import ru.taldebex.ui.global.AuthType

/**
 * Callers can read phone and type from the base type without checking which subclass they hold.
 */
sealed class CodeInputBundle(val phone: String, val type: AuthType) : Parcelable {
    class RegistrationNumberBundle(val phoneNumber: String, val authType: AuthType = AuthType.REGISTRATION) : CodeInputBundle(phoneNumber, authType) {
        override fun describeContents() = 0
        /**
         * The write order must match createFromParcel. The enum is stored by name, so renaming an
         * AuthType constant makes valueOf throw IllegalArgumentException on restore.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(phoneNumber)
            dest.writeString(authType.name)
        }

        companion object CREATOR : Parcelable.Creator<RegistrationNumberBundle> {
            /**
             * The type read from the parcel is passed in explicitly, so the restored bundle keeps
             * whatever was written rather than the constructor default.
             */
            override fun createFromParcel(parcel: Parcel) =
                RegistrationNumberBundle(parcel.readString()!!, AuthType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<RegistrationNumberBundle>(size)
        }
    }

    /**
     * This has the same parcel layout as RegistrationNumberBundle, with RECOVERY as its default
     * type.
     */
    class RecoveryNumberBundle(val phoneNumber: String, val authType: AuthType = AuthType.RECOVERY) : CodeInputBundle(phoneNumber, authType) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(phoneNumber)
            dest.writeString(authType.name)
        }

        companion object CREATOR : Parcelable.Creator<RecoveryNumberBundle> {
            override fun createFromParcel(parcel: Parcel) =
                RecoveryNumberBundle(parcel.readString()!!, AuthType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<RecoveryNumberBundle>(size)
        }
    }

    /**
     * This has the same parcel layout again, with CHANGE_NUMBER as its default type.
     */
    class ChangeNumberBundle(val phoneNumber: String, val authType: AuthType = AuthType.CHANGE_NUMBER) : CodeInputBundle(phoneNumber, authType) {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(phoneNumber)
            dest.writeString(authType.name)
        }

        companion object CREATOR : Parcelable.Creator<ChangeNumberBundle> {
            override fun createFromParcel(parcel: Parcel) =
                ChangeNumberBundle(parcel.readString()!!, AuthType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<ChangeNumberBundle>(size)
        }
    }
}
