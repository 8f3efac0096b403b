/*
 * Runs getLocation only with both coarse and fine location permission. If they are held, it is
 * called at once; if not, they are requested under code 3, and getLocation runs when every grant
 * comes back positive.
 */
@file:JvmName("TalraNexFragmentPermissionsDispatcher")

package ru.taldebex.ui.talranex

import permissions.dispatcher.PermissionUtils

private const val REQUEST_GETLOCATION = 3

private val PERMISSION_GETLOCATION = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")

internal fun TalraNexFragment.getLocationWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_GETLOCATION)) {
        getLocation()
    } else {
        requestPermissions(PERMISSION_GETLOCATION, REQUEST_GETLOCATION)
    }
}

internal fun TalraNexFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_GETLOCATION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                getLocation()
            }
        }
    }
}
