/*
 * Turns each AttachmentEffect collected from a flow into an Android action: a toast, a camera
 * permission check, a camera capture into a cache file exposed through the app's FileProvider, or
 * opening a link in another app. Results go back through the supplied view model, launchers and
 * attachmentUri, and the handler keeps no state of its own. Toasts always run in new coroutines on
 * scope.
 */
package app.chat.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.chat.AttachmentEffect
import app.chat.ChatViewModel
import app.chat.OpenFile
import app.chat.RequestCameraEffect
import app.chat.ShowError
import app.chat.ShowHostError
import app.chat.ShowNotice
import app.chat.CaptureCameraEffect
import app.chat.logging.LogCategory
import bridatec.LogLevel
import app.chat.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui.compose3.b4_2
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale

internal class AttachmentEffectHandler(
    private val scope: CoroutineScope,
    private val context: Context,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val cameraState: ChatViewModel,
    private val attachmentLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val navigator: b4_2,
    private val attachmentUri: MutableState<String?>,
) : FlowCollector<AttachmentEffect> {
    override suspend fun emit(value: AttachmentEffect) {
        // The three message effects start their toast in a new coroutine, so emit returns without
        // waiting for it.
        when (value) {
            is ShowError -> scope.launch { showErrorToast(navigator, context, value.error) }
            is ShowNotice -> scope.launch { showErrorToast(navigator, context, value.notice) }
            is ShowHostError -> scope.launch { showErrorToast(navigator, context, value.error) }
            // The runtime request is made only when CAMERA is declared in the manifest and not yet
            // granted. Every other case, including a null requestedPermissions array or a failed
            // package lookup, reports the permission as granted. For example, a manifest without
            // CAMERA gives declared=false and onCameraPermissionResult(true) with no dialog.
            RequestCameraEffect -> try {
                val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                val declared = info.requestedPermissions?.contains(Manifest.permission.CAMERA) == true
                if (declared && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                } else {
                    cameraState.onCameraPermissionResult(true)
                }
            } catch (_: PackageManager.NameNotFoundException) {
                cameraState.onCameraPermissionResult(true)
            }
            CaptureCameraEffect -> {
                val uri = try {
                    // Only the directory is created here. The file is just a name built from the
                    // current time in milliseconds, as in capture-<millis>.jpg.
                    val directory = File(context.cacheDir, "bridatec/camera").apply { mkdirs() }
                    val file = File(directory, "capture-${System.currentTimeMillis()}.jpg")
                    // getUriForFile throws IllegalArgumentException when the file lies outside the
                    // paths configured for this authority. That case yields a null uri and the
                    // camera error toast.
                    FileProvider.getUriForFile(context, "${context.packageName}.bridatec.fileprovider", file)
                } catch (error: IllegalArgumentException) {
                    if (Logger.isEnabled(LogLevel.WARN)) Logger.log(
                        LogLevel.WARN,
                        LogCategory.UI,
                        message = runCatching { "camera file failed ${error::class.java.simpleName}" }.getOrDefault("<log message failed>"),
                    )
                    null
                }
                if (uri == null) {
                    scope.launch { showToast(navigator, context, ChatMessageRes.errorCamera) }
                } else {
                    // The launcher takes a Uri and returns only a Boolean, so the target location
                    // is kept in attachmentUri before launching.
                    attachmentUri.value = uri.toString()
                    attachmentLauncher.launch(uri)
                }
            }
            is OpenFile -> {
                val url = value.url
                val authority = "${context.packageName}.bridatec.fileprovider"
                // Only http(s) links with a host and content links of the app's own provider are opened
                val allowed = try {
                    val uri = URI(url.trim())
                    when (uri.scheme?.lowercase(Locale.ROOT)) {
                        "content" -> uri.rawAuthority == authority
                        "http", "https" -> !uri.host.isNullOrEmpty()
                        else -> false
                    }
                } catch (_: URISyntaxException) {
                    false
                }
                val opened = if (!allowed) {
                    if (Logger.isEnabled(LogLevel.WARN)) Logger.log(
                        LogLevel.WARN,
                        LogCategory.UI,
                        message = "attachment link refused",
                    )
                    false
                } else {
                    try {
                        // NEW_TASK lets the start work from a non-Activity context, and
                        // GRANT_READ_URI_PERMISSION lets the receiving app read provider content
                        // links.
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION),
                        )
                        true
                    } catch (_: ActivityNotFoundException) {
                        if (Logger.isEnabled(LogLevel.WARN)) Logger.log(
                            LogLevel.WARN,
                            LogCategory.UI,
                            message = "no app to open attachment",
                        )
                        false
                    }
                }
                // A refused link and a missing handler app both end in the same openFailed toast.
                if (!opened) scope.launch { showToast(navigator, context, ChatMessageRes.openFailed) }
            }
        }
    }
}
