package app.image

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import java.io.Closeable
import rg.w_2

/**
 * RGBA_F16 exists only from API 26, so older devices list ARGB_8888 alone.
 */
@JvmField
internal val SUPPORTED_CONFIGS: Array<Bitmap.Config> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }

/**
 * HARDWARE bitmaps need API 26; older devices fall back to ARGB_8888.
 */
@JvmField
internal val DEFAULT_CONFIG: Bitmap.Config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    Bitmap.Config.HARDWARE
} else {
    Bitmap.Config.ARGB_8888
}

@JvmField
internal val EMPTY_HEADERS = w_2(ArrayList<String>(20).toTypedArray())

/**
 * Return true if this file is a local android asset.
 */
internal fun Uri.isAndroidAssetUri(): Boolean {
    return scheme == "file" && pathSegments.firstOrNull() == "android_asset"
}

/** Guess the MIME type from the file extension. */
internal fun MimeTypeMap.guessMimeType(url: String?): String? {
    if (url == null || url.isBlank()) return null
    // Remove the fragment.
    val urlWithoutFragment = url.substringBefore('#')
    // Remove the query and extract the extension.
    val fileExtension = urlWithoutFragment.substringBefore('?').substringAfterLast('/').substringAfterLast('.', missingDelimiterValue = "")
    return getMimeTypeFromExtension(fileExtension)
}

/**
 * Close a [Closeable] ignoring checked exceptions; runtime exceptions are rethrown.
 */
internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (e: Exception) {
        // Do nothing.
    }
}

internal fun n8.d_2.resolveMaxSize(scale: t6.g_2): Int {
    if (this is t6.a_2) return f

    // Ordinal 0 maps to Int.MIN_VALUE and 1 to Int.MAX_VALUE; any other ordinal calls t5.a_2.c()
    // and yields 0.
    return when (scale.ordinal) {
        0 -> Int.MIN_VALUE
        1 -> Int.MAX_VALUE
        else -> {
            t5.a_2.c()
            0
        }
    }
}
