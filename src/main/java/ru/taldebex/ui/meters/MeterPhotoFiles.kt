package ru.taldebex.ui.meters

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * File-provider cache holding the capture the camera writes and the crops taken from it.
 * One directory, so clear() drops a whole session at once.
 */
class MeterPhotoFiles(private val context: Context) {

    val photoDirectory: File get() = File(context.cacheDir, "meter_photo")

    /** Where the camera writes the full capture. */
    val capture: File get() = File(photoDirectory, "capture.jpg")

    /** Uri the capture intent writes to. */
    fun captureUri(): Uri {
        photoDirectory.mkdirs()
        capture.delete() // a reopen must not show the previous meter's photo
        // The authority is the package name plus AUTHORITY_SUFFIX and has to match the declared
        // FileProvider authority.
        return FileProvider.getUriForFile(context, context.packageName + AUTHORITY_SUFFIX, capture)
    }

    /** A fresh cropped scan — each one gets its own name, never reused. */
    fun newCrop(): File = File(photoDirectory, "crop_${System.currentTimeMillis()}.jpg")

    /**
     * Decodes [file] (see [decode]) off the main thread and hands the photo to [onLoaded] while
     * [fragment] is still added; an unreadable file gives nothing.
     */
    suspend fun loadPhotoInto(fragment: Fragment, file: File, maxEdge: Int, onLoaded: (ImageBitmap) -> Unit) {
        val photo = withContext(Dispatchers.IO) { decode(file, maxEdge) }
        if (photo != null && fragment.isAdded) onLoaded(photo)
    }

    fun clear() {
        // Removes the capture and every crop together; captureUri() recreates the directory on the
        // next use.
        photoDirectory.deleteRecursively()
    }

    companion object {
        const val AUTHORITY_SUFFIX = ".fileprovider"

        /**
         * Load [file] downsampled by a power of two while its width stays at least [maxEdge] px.
         * Call off the main thread.
         */
        fun decode(file: File, maxEdge: Int): ImageBitmap? {
            // The first pass reads only the dimensions, without allocating pixels.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)
            // A non-positive width means the file is missing or could not be decoded.
            if (bounds.outWidth <= 0) return null
            var sample = 1
            // Example: width 4000 with maxEdge 1000 gives sample 4 (width 1000); sample 8 would
            // leave 500, below maxEdge.
            while (bounds.outWidth / (sample * 2) >= maxEdge) sample *= 2
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            return BitmapFactory.decodeFile(file.path, options)?.asImageBitmap()
        }
    }
}
