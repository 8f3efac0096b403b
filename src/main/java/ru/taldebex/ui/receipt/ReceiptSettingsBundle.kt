/*
 * Parcelable holder of one account oid, so it can pass through Android bundles.
 */
package ru.taldebex.ui.receipt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceiptSettingsBundle(
    val accountOid: Long,
) : Parcelable
