/*
 * Switches the flashlight through Camera2 torch mode on the first back-facing camera that reports
 * a flash unit, chosen once at construction. set() remembers the last applied state in torchOn, so
 * a repeated request skips the system call. Camera errors are logged through Timber and returned
 * as false instead of thrown.
 */
package ru.taldebex.ui.meters

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import timber.log.Timber

class MeterTorch(context: Context) {

    private val cameraManager = context.getSystemService(CameraManager::class.java)
    /**
     * Property initializers run in declaration order, so cameraManager must be declared above this
     * line because findBackCameraWithFlash reads it.
     */
    private val torchCameraId = findBackCameraWithFlash(context)
    private var torchOn = false

    fun isAvailable(): Boolean = torchCameraId != null

    fun set(on: Boolean): Boolean {
        // With no torch camera, switching off counts as done and switching on fails.
        val id = torchCameraId
            ?: return !on
        if (on == torchOn) return true
        // null when there is no camera manager or the toggle threw
        val result = try {
            cameraManager?.setTorchMode(id, on)
        } catch (e: CameraAccessException) {
            Timber.w(e, "Torch toggle failed")
            null
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Torch toggle failed")
            null
        } catch (e: IllegalStateException) {
            Timber.w(e, "Torch toggle failed")
            null
        } catch (e: SecurityException) {
            Timber.w(e, "Torch toggle failed")
            null
        }
        // result is non-null only when setTorchMode actually ran, since it returns Unit. A failed
        // switch-off still records the torch as off.
        return (result != null)
            .also { if (it) torchOn = on else if (!on) torchOn = false }
    }

    private fun findBackCameraWithFlash(context: Context): String? {
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) return null
        val manager = cameraManager ?: return null
        return try {
            // A null LENS_FACING or FLASH_INFO_AVAILABLE fails the equality checks, so that camera
            // is skipped.
            manager.cameraIdList?.firstOrNull { id ->
                val characteristics = manager.getCameraCharacteristics(id)
                characteristics.get(CameraCharacteristics.LENS_FACING) ==
                        CameraCharacteristics.LENS_FACING_BACK &&
                        characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }
        } catch (e: CameraAccessException) {
            Timber.w(e, "Camera list unavailable")
            null
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Camera list unavailable")
            null
        } catch (e: IllegalStateException) {
            Timber.w(e, "Camera list unavailable")
            null
        } catch (e: SecurityException) {
            Timber.w(e, "Camera list unavailable")
            null
        }
    }
}
