/*
 * Parcelable carrier of the phone, code and auth type, so the three can be passed together through
 * Android Bundles.
 */
package ru.taldebex.ui.password

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.taldebex.ui.global.AuthType

@Parcelize
data class PasswordBundle(
    val phone: String,
    val code: String,
    val type: AuthType,
) : Parcelable
