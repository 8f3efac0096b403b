/*
 * Gates receipt download on both external storage permissions. The check function calls
 * clickGetReceipt at once when both are held, and otherwise requests them under code 0.
 */
@file:JvmName("AccountDetailFragmentPermissionsDispatcher")

package ru.taldebex.ui.accountdetail

import permissions.dispatcher.PermissionUtils

private const val REQUEST_CLICKGETRECEIPT = 0

private val PERMISSION_CLICKGETRECEIPT = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")

internal fun AccountDetailFragment.clickGetReceiptWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_CLICKGETRECEIPT)) {
        clickGetReceipt()
    } else {
        requestPermissions(PERMISSION_CLICKGETRECEIPT, REQUEST_CLICKGETRECEIPT)
    }
}

/**
 * Acts only when the fragment passes its permission results here. Codes other than 0 are ignored,
 * and if any permission is refused, nothing happens.
 */
internal fun AccountDetailFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CLICKGETRECEIPT -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                clickGetReceipt()
            }
        }
    }
}
