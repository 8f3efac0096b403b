package ru.taldebex.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** True from Android 13 (API 33), where POST_NOTIFICATIONS needs a runtime grant. */
fun greatherThanAndroid13(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/** Whether [permission] is granted to this app. */
fun checkSelfPermissionGranted(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
