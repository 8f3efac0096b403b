package ru.taldebex.ui.global

import android.content.Intent
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Offers the diagnostics archive [file] to the apps that can receive a zip (mail, messengers)
 * through the app's FileProvider; the receiver gets read access to the content URI only.
 */
fun shareDiagnostics(fragment: Fragment, file: File) {
    val context = fragment.requireContext()
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "application/zip"
        putExtra(Intent.EXTRA_STREAM, uri)
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }
    launchExternal("diagnostics") {
        fragment.startActivity(Intent.createChooser(intent, null))
    }
}
