/*
 * Holds the app version, OS version and device strings that BridatecContactMapper sends as contact
 * attributes; current reads them from Build, with a fixed app version string.
 */
package ru.taldebex.supportchat.bridatec

import android.os.Build

data class BridatecAppInfo(
    val appVersion: String,
    val osVersion: String,
    val device: String
) {
    companion object {
        fun current(): BridatecAppInfo = BridatecAppInfo(
            appVersion = "2.9.26 (149)",
            osVersion = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
            device = deviceName(Build.MANUFACTURER, Build.MODEL)
        )

        fun deviceName(manufacturer: String?, model: String?): String {
            val maker = manufacturer.orEmpty().trim()
            val name = model.orEmpty().trim()
            // A model that already starts with the maker is kept as is: "Samsung" and "SAMSUNG
            // SM-G991B" give the model. Otherwise they are joined: "Google" and "Pixel 7" give
            // "Google Pixel 7". Two nulls give "".
            return if (maker.isNotEmpty() && name.startsWith(maker, ignoreCase = true)) {
                name
            } else {
                "$maker $name".trim()
            }
        }
    }
}
