/*
 * Guards the flashlight behind the camera permission, and image picking behind camera plus
 * storage. Each check function runs its action directly when every listed permission is held, and
 * otherwise requests them under its own code. The result handler matches that code and repeats the
 * action only when every grant is positive.
 */
@file:JvmName("CounterInputFragmentPermissionsDispatcher")

package ru.taldebex.ui.counterinput

import permissions.dispatcher.PermissionUtils

private const val REQUEST_ENABLEFLASHLIGHT = 1

private const val REQUEST_PICKIMAGE = 2

private val PERMISSION_ENABLEFLASHLIGHT = arrayOf("android.permission.CAMERA")

private val PERMISSION_PICKIMAGE = arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")

internal fun CounterInputFragment.enableFlashLightWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_ENABLEFLASHLIGHT)) {
        enableFlashLight()
    } else {
        requestPermissions(PERMISSION_ENABLEFLASHLIGHT, REQUEST_ENABLEFLASHLIGHT)
    }
}

internal fun CounterInputFragment.pickImageWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_PICKIMAGE)) {
        pickImage()
    } else {
        requestPermissions(PERMISSION_PICKIMAGE, REQUEST_PICKIMAGE)
    }
}

internal fun CounterInputFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ENABLEFLASHLIGHT -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                enableFlashLight()
            } else {
                // Only the flashlight request reports a refusal; a refused image-pick request is
                // dropped silently.
                onCameraDenied()
            }
        }
        REQUEST_PICKIMAGE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pickImage()
            }
        }
    }
}
