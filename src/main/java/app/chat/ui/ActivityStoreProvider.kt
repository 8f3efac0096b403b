/*
 * Supplies one of two values from a BridatecActivity on each call: index 0 yields its
 * viewModelStore, and any other index yields its defaultViewModelCreationExtras.
 */
package app.chat.ui

import io.github.galvador.bridatec.ui.BridatecActivity
import kotlin.jvm.internal.Lambda

class ActivityStoreProvider(
    @JvmField val activity: BridatecActivity,
    @JvmField val index: Int,
) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? =
        when (index) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
