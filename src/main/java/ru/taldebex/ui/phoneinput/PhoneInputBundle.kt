/*
 * Parcelable bundle variants that choose the phone input flow; each singleton carries a fixed
 * AuthType, which is later passed on to the code input bundle.
 */
package ru.taldebex.ui.phoneinput

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.taldebex.ui.global.AuthType

sealed class PhoneInputBundle(val type: AuthType) : Parcelable {

    @Parcelize
    object RegistrationNumberBundle : PhoneInputBundle(AuthType.REGISTRATION)

    @Parcelize
    object RecoveryNumberBundle : PhoneInputBundle(AuthType.RECOVERY)

    @Parcelize
    object ChangeNumberBundle : PhoneInputBundle(AuthType.CHANGE_NUMBER)
}
