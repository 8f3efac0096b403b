/*
 * Bundles many small, unrelated actions into one callable: invoke switches on caseIndex, casts
 * payload to the type that case expects, and returns that case's result, or Unit when the case
 * only has a side effect. Most branches are one-line lookups or calls. The larger ones run a
 * network probe that turns timing events into per-stage status lines, decode a bitmap with
 * sampling, scaling and EXIF-driven rotation, and validate a chat configuration builder before
 * building the config. scanClassPathEntries lists class-path roots, including roots inside jar
 * files, which it finds by reading each jar's central directory. A payload of the wrong type for
 * its case fails at the cast with a ClassCastException, and any caseIndex outside 0 through 27
 * falls to the configuration branch.
 */
package app.bridatec

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.Lifecycle
import io.github.galvador.bridatec.ui.BridatecActivity
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlin.enums.EnumEntries
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import ih.m0_2
import app.chat.k1_2
import serial.descriptors.h1_2
import serial.descriptors.t0_2
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import ru.taldebex.R
import ru.taldebex.core.data.auth.repository.AuthRepository
import ru.taldebex.supportchat.bridatec.BridatecConfigHolder
import ru.taldebex.ui.global.FlowFragment
import ru.taldebex.ui.global.`FlowFragment$navigator$2$1`
import ru.taldebex.ui.main.MainFragment
import ru.taldebex.ui.main.MainUiState
import ru.taldebex.ui.onboarding.OnboardingUiState
import app.core.n1_2

/**
 * Each instance is bound to one case and one payload at construction. Calling it again runs the
 * same case on the same payload, which for case 13 advances the iterator each time.
 */
class DispatchingTask(
    val caseIndex: Int,
    val payload: Any?,
) : () -> Any? {

    /**
     * Gathers roots from the payload's class loader. Each file-protocol URL becomes a pair of the
     * system file system and that directory's path. Each jar holding a manifest becomes a pair of
     * an m0_2 built from the jar's path, the system file system and its kept entries, together
     * with jh.h_2.x. Directory roots come first in the returned list, then jar roots, each in the
     * loader's enumeration order.
     */
    private fun scanClassPathEntries(): List<Pair<ih.o_2, ih.a0_2>> {
        val resourceFileSystem = payload as jh.h_2
        val classLoader = resourceFileSystem.u
        val systemFileSystem = resourceFileSystem.v
        // URLs with any protocol other than file are dropped here, so jar contents are reached
        // only through the manifest search below.
        val fileRoots: List<Pair<ih.o_2, ih.a0_2>> = Collections.list(classLoader.getResources("")).mapNotNull { url ->
            if (url.protocol == "file") Pair(systemFileSystem, bc.f_2.r(File(url.toURI()))) else null
        }
        // Searching for the manifest yields one URL per jar that has one. Only jar:file: URLs
        // containing a '!' are kept; every other form maps to null and is dropped.
        val jarRoots: List<Pair<ih.o_2, ih.a0_2>> = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
            val urlString = url.toString()
            if (!urlString.startsWith("jar:file:")) return@mapNotNull null
            val suffixStart = urlString.lastIndexOf("!")
            if (suffixStart == -1) return@mapNotNull null
            // substring(4, suffixStart) strips the leading "jar:" and everything from the last
            // '!', so jar:file:/a/b.jar!/META-INF/MANIFEST.MF becomes file:/a/b.jar, which
            // URI.create and File then turn into a path.
            val zipPath = bc.f_2.r(File(URI.create(urlString.substring(4, suffixStart))))
            val fileHandle = systemFileSystem.z(zipPath)
            // Any failure while reading the jar closes the handle, attaches a failed close as a
            // suppressed exception, and rethrows. One bad jar therefore aborts the whole scan
            // instead of being skipped.
            val zipFileSystem = try {
                // Scan backwards for the end of central directory record.
                var scanOffset = fileHandle.size() - 22
                // A file shorter than 22 bytes gives a negative start offset and is rejected
                // before anything is read.
                if (scanOffset < 0L) {
                    throw IOException("not a zip: size=" + fileHandle.size())
                }
                // The backward scan gives up 65536 bytes below the first candidate or at the file
                // start, whichever is later. For example, a 100000-byte file starts at 99978 and
                // stops at 34442.
                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                var commentByteCount = 0
                lateinit var record: jh.f_2
                while (true) {
                    // A fresh source is opened at every candidate offset and closed in finally
                    // whether or not the signature matched.
                    val source = ih.d0_2(fileHandle.a(scanOffset))
                    try {
                        if (source.j() == 101010256) {
                            // The 16-bit fields are masked with 0xffff so that they are kept as
                            // unsigned values.
                            val diskNumber = source.r().toInt() and 0xffff
                            val diskWithCentralDir = source.r().toInt() and 0xffff
                            val entryCount = (source.r().toInt() and 0xffff).toLong()
                            val totalEntryCount = (source.r().toInt() and 0xffff).toLong()
                            // A record whose entry count differs from its total, or that names any
                            // disk other than 0, is rejected as a multi-disk archive.
                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            source.skip(4L)
                            // Masking into a Long keeps offsets at or above 2^31 positive.
                            val centralDirectoryOffset = source.j().toLong() and 0xffffffffL
                            commentByteCount = source.r().toInt() and 0xffff
                            record = jh.f_2(commentByteCount, entryCount, centralDirectoryOffset)
                            // The comment bytes are consumed before leaving the loop, and their
                            // count is kept for the zip64 record below.
                            source.t(commentByteCount)
                            break
                        }
                    } finally {
                        source.close()
                    }
                    // On no match the scan moves back one byte and retries; passing stopOffset
                    // means the record was never found.
                    scanOffset -= 1L
                    if (scanOffset < stopOffset) {
                        throw IOException("not a zip: end of central directory signature not found")
                    }
                }

                // A zip64 locator right before the record replaces its counts and offset.
                val zip64LocatorOffset = scanOffset - 20
                // The locator is looked for 20 bytes before the record. If that offset is 0 or
                // below, the check is skipped entirely.
                if (zip64LocatorOffset > 0L) {
                    ih.d0_2(fileHandle.a(zip64LocatorOffset)).use { locator ->
                        if (locator.j() == 117853008) {
                            val diskWithZip64Eocd = locator.j()
                            val zip64EocdOffset = locator.k()
                            // The locator must report one disk in total and disk 0, the same
                            // single-disk rule as above.
                            if (locator.j() != 1 || diskWithZip64Eocd != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            ih.d0_2(fileHandle.a(zip64EocdOffset)).use { zip64Source ->
                                val signature = zip64Source.j()
                                if (signature != 101075792) {
                                    throw IOException("bad zip: expected " + jh.b_2.c(101075792) +
                                        " but was " + jh.b_2.c(signature))
                                }
                                zip64Source.skip(12L)
                                val diskNumber = zip64Source.j()
                                val diskWithCentralDir = zip64Source.j()
                                val entryCount = zip64Source.k()
                                // The second value read must equal entryCount, so a count mismatch
                                // is also treated as a spanned archive.
                                if (entryCount != zip64Source.k() || diskNumber != 0 || diskWithCentralDir != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                zip64Source.skip(8L)
                                val centralDirectoryOffset = zip64Source.k()
                                // The comment length from the first record is kept, while the
                                // entry count and directory offset are replaced by the zip64
                                // values.
                                record = jh.f_2(commentByteCount, entryCount, centralDirectoryOffset)
                            }
                        }
                    }
                }

                val entries = ArrayList<jh.j_2>()
                // Exactly record.a entries are read in sequence, starting at offset record.b.
                ih.d0_2(fileHandle.a(record.b)).use { source ->
                    val entryCount = record.a
                    for (entryIndex in 0L until entryCount) {
                        val entry = jh.b_2.d(source)
                        // An entry whose local header offset is at or past the central directory
                        // start is treated as corrupt and aborts the read.
                        if (entry.h >= record.b) {
                            throw IOException("bad zip: local file header offset >= central directory offset")
                        }
                        if (bc.f_2.l(entry.a)) {
                            entries.add(entry)
                        }
                    }
                }
                m0_2(zipPath, systemFileSystem, jh.b_2.b(entries))
            } catch (e: Throwable) {
                try {
                    fileHandle.close()
                } catch (closeError: Throwable) {
                    e.addSuppressed(closeError)
                }
                throw e
            }
            // Close errors after a successful read are ignored.
            try {
                fileHandle.close()
            } catch (ignored: Throwable) {
            }
            // Unlike directory roots, whose second element is the directory path, every jar root
            // carries the same jh.h_2.x value.
            Pair(zipFileSystem, jh.h_2.x)
        }
        return fileRoots + jarRoots
    }

    /**
     * Every branch returns directly, so the result is whatever the matched case returns.
     */
    override operator fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Sends one request to the collector's base URL and reports the outcome as status
                // lines, one per stage reached.
                val collector = payload as DiagnosticsCollector
                val probe = collector.probe
                val baseUrl = collector.baseUrl
                val url = baseUrl.toHttpUrlOrNull()
                val result: ProbeResult
                if (url != null) {
                    val apiUrl = url.newBuilder()
                        .encodedPath("/api")
                        .query(null)
                        .fragment(null)
                        .build()
                    // The listener and the start and elapsed measurements share probe.clock, so
                    // the stage times and the total can be subtracted from each other.
                    val listener = TimingEventListener(probe.clock)
                    val start = (probe.clock() as Number).toLong()
                    // runCatching keeps any network failure as a value, so later stages can report
                    // it instead of the branch throwing. On success it holds the HTTP status code,
                    // and use closes the response.
                    val response = runCatching {
                        val request = Request.Builder()
                            .url(apiUrl)
                            .header("User-Agent", "bridatec-android-diagnostics")
                            .build()
                        probe.createClient(listener).newCall(request).execute().use { it.code }
                    }
                    val elapsed = (probe.clock() as Number).toLong() - start
                    val isHttps = apiUrl.isHttps
                    val failure = response.exceptionOrNull()
                    // Name of the deepest cause, looking at most 8 levels down.
                    val failureName = if (failure != null) {
                        // Capping the walk also stops a cyclic cause chain from looping forever.
                        generateSequence(failure) { it.cause }.take(8).last().javaClass.simpleName
                    } else {
                        null
                    }
                    val lines = ArrayList<String>()
                    val dnsMs = listener.dnsMs
                    // Stages are reported in order: DNS, TCP, TLS, HTTP. The first missing timing
                    // ends the list with a FAIL line, whose reason prefers the listener's own
                    // error, then the deepest cause name, then Unknown.
                    if (dnsMs == null) {
                        // Since no stage finished, the DNS failure time is the whole elapsed time.
                        lines.add("DNS FAIL " + (listener.dnsError ?: failureName ?: "Unknown") + " " + elapsed + "ms")
                    } else {
                        lines.add("DNS OK " + dnsMs + "ms addresses=" + listener.addressCount)
                        val connectMs = listener.connectMs
                        if (connectMs == null) {
                            lines.add("TCP FAIL " + (listener.connectError ?: failureName ?: "Unknown") + " " +
                                (elapsed - dnsMs) + "ms")
                        } else {
                            lines.add("TCP OK " + connectMs + "ms")
                            var tlsPassed = true
                            // TLS is checked only for https; for http, tlsPassed stays true and
                            // HTTP is reported right after TCP.
                            if (isHttps) {
                                val tlsMs = listener.tlsMs
                                if (tlsMs == null) {
                                    // The listener's connectError is also the preferred reason for
                                    // a TLS failure.
                                    lines.add("TLS FAIL " + (listener.connectError ?: failureName ?: "Unknown") + " " +
                                        (elapsed - dnsMs - connectMs) + "ms")
                                    tlsPassed = false
                                } else {
                                    lines.add("TLS OK " + (listener.tlsVersion ?: "?") + " " + tlsMs + "ms")
                                }
                            }
                            if (tlsPassed) {
                                // HTTP time is what remains after the earlier stages, with TLS
                                // counted as 0 for http. For example, elapsed 500, DNS 40, TCP 60
                                // and TLS 100 give 300ms.
                                val httpMs = elapsed - dnsMs - connectMs - (listener.tlsMs ?: 0L)
                                val httpFailure = response.exceptionOrNull()
                                lines.add(
                                    if (httpFailure == null) {
                                        "HTTP OK " + response.getOrThrow() + " " + httpMs + "ms"
                                    } else {
                                        "HTTP FAIL " + generateSequence(httpFailure) { it.cause }.take(8).last()
                                            .javaClass.simpleName + " " + httpMs + "ms"
                                    }
                                )
                            }
                        }
                    }
                    result = ProbeResult(lines)
                } else {
                    // A base URL that cannot be parsed gives a single fixed line, and no request
                    // is sent.
                    result = ProbeResult(listOf("URL FAIL IllegalArgumentException"))
                }
                return result.lines
            }
            1 -> {
                val flowFragment = payload as FlowFragment
                val activity = flowFragment.requireActivity()
                val childFragmentManager = flowFragment.childFragmentManager
                // requireActivity throws if the fragment is not attached. The navigator uses
                // R.id.container inside the child fragment manager.
                return `FlowFragment$navigator$2$1`(flowFragment, activity, R.id.container, childFragmentManager)
            }
            2 -> {
                sg.e_2.b(payload as gh.j_2)
                return Unit
            }
            3 -> {
                // The closeable is read from the ref's element when the task runs, so whatever was
                // stored last is the one passed on.
                sg.e_2.b((payload as Ref.ObjectRef<*>).element as Closeable)
                return Unit
            }
            4 -> {
                (payload as gh.g_2).h.cancel()
                return Unit
            }
            5 -> {
                val fragment = payload as MainFragment
                // Checking view first matters because viewLifecycleOwner throws when the fragment
                // has no view.
                return fragment.view != null &&
                    fragment.viewLifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED
            }
            6 -> {
                return (payload as EnumEntries<*>).size
            }
            7 -> {
                return (payload as MainUiState).pages.size
            }
            8 -> {
                return ((payload as e0.d_2).t.value as Number).toInt()
            }
            9 -> {
                return (payload as i6.k_2).K.value as s6.i
            }
            10 -> {
                // Decodes in up to three reads: a bounds-only pass and an optional EXIF read both
                // go through source.peek(), and then the real decode reads source itself.
                val decoder = payload as j6.e_2
                val options = BitmapFactory.Options()
                val decodeOptions = decoder.b
                val imageSource = decoder.a
                // After each pass, any exception stored in safeSource.v is rethrown, so a read
                // failure is not mistaken for undecodable image data.
                val safeSource = j6.b_2(imageSource.c())
                val source = ih.d0_2(safeSource)
                // The bounds pass only fills outWidth, outHeight, outMimeType and outConfig, which
                // the sizing below depends on.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(ih.f_2(source.peek(), 1), null, options)
                (safeSource.v as Exception?)?.let { throw it }
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                val policyOrdinal = decoder.d.ordinal
                // decoder.d's ordinal picks how orientation is handled. Ordinal 0 uses j6.h_2.c;
                // ordinal 1 reads EXIF only for MIME types in j6.l_2.a; ordinal 2 always reads it;
                // any other ordinal calls t5.a_2.c() and returns null.
                val exifData: j6.h_2 = if (policyOrdinal == 0) {
                    j6.h_2.c
                } else if (policyOrdinal == 1 && (outMimeType == null || !j6.l_2.a.contains(outMimeType))) {
                    j6.h_2.c
                } else if (policyOrdinal == 1 || policyOrdinal == 2) {
                    val exif = ExifInterface(j6.i(ih.f_2(source.peek(), 1)))
                    val isFlipped = exif.isFlipped
                    val rotationDegrees = exif.rotationDegrees
                    j6.h_2(rotationDegrees, isFlipped)
                } else {
                    t5.a_2.c()
                    return null
                }
                val rotation = exifData.b
                val flipped = exifData.a
                (safeSource.v as Exception?)?.let { throw it }
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 26) {
                    val colorSpace = decodeOptions.c
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace
                    }
                }
                options.inPremultiplied = decodeOptions.h
                val context = decodeOptions.a
                val size = decodeOptions.d
                var config = decodeOptions.b
                // Rotation or flipping is drawn onto a new bitmap later, so a null config, or one
                // that o8.e_2.D accepts, is replaced with ARGB_8888.
                if ((flipped || rotation > 0) && (config == null || o8.e_2.D(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // With decodeOptions.g set, JPEGs that would decode as ARGB_8888 use RGB_565,
                // which takes two bytes per pixel instead of four.
                if (decodeOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // If the bounds pass reported RGBA_F16, that config is kept on API 26 and above,
                // overriding the chosen config unless HARDWARE was requested.
                options.inPreferredConfig =
                    if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }
                val metadata = imageSource.a()
                // When the metadata is j6.o_2 and size equals t6.h_2.c, BitmapFactory scales from
                // the metadata's density to the screen density instead of sampling.
                if (metadata is j6.o_2 && size == t6.h_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.a
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    // For 90 or 270 degrees the source sides are swapped, because the bitmap is
                    // turned afterwards and the target size applies to the turned image.
                    val srcWidth = if (rotation == 90 || rotation == 270) options.outHeight else options.outWidth
                    val srcHeight = if (rotation == 90 || rotation == 270) options.outWidth else options.outHeight
                    val scale = decodeOptions.e
                    val dstWidth = if (size == t6.h_2.c) srcWidth else w6.d_2.d(size.a, scale)
                    val dstHeight = if (size == t6.h_2.c) srcHeight else w6.d_2.d(size.b, scale)
                    // Samples are powers of two from the integer ratio: a 4000-wide source with a
                    // 1000 target gives 4, and 1500 with 1000 gives 1. A target larger than the
                    // source gives 0, which is raised to 1 below.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    // Ordinal 0 takes the smaller sample and ordinal 1 the larger; the scale
                    // factor below makes the opposite pick for each.
                    var sampleSize = when (scale.ordinal) {
                        0 -> Math.min(widthSample, heightSample)
                        1 -> Math.max(widthSample, heightSample)
                        else -> {
                            t5.a_2.c()
                            return null
                        }
                    }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    // The factor left after sampling: 4000 sampled by 4 is 1000, so a target of
                    // 800 gives 0.8.
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    var scaleFactor = when (scale.ordinal) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> {
                            t5.a_2.c()
                            return null
                        }
                    }
                    // With decodeOptions.f set, the image is never enlarged beyond its sampled
                    // size.
                    if (decodeOptions.f && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val isOriginalScale = scaleFactor == 1.0
                    options.inScaled = !isOriginalScale
                    if (!isOriginalScale) {
                        if (scaleFactor > 1.0) {
                            // The factor is expressed as a density ratio with Int.MAX_VALUE on one
                            // side, so the ratio can be set finely. For a factor of 2.0, inDensity
                            // is about Int.MAX_VALUE / 2 and inTargetDensity is Int.MAX_VALUE.
                            options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                } else {
                    // With no usable bounds, the image is decoded at full size with no scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                // use closes the source once the final decode returns.
                var bitmap = source.use { BitmapFactory.decodeStream(ih.f_2(it, 1), null, options) }
                (safeSource.v as Exception?)?.let { throw it }
                if (bitmap == null) {
                    d7.q.q("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                    return null
                }
                // The bitmap's density is set to the display's, so BitmapDrawable draws it without
                // further density scaling.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (flipped || rotation > 0) {
                    // The flip is applied before the rotation, both about the centre. Rotating
                    // 200x100 by 90 maps the bounds to x 50..150 and y -50..150, so the result is
                    // translated by (-50, 50) to start at 0,0.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (flipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    // Only 90 and 270 swap the output sides; 180 keeps the same size.
                    val outBitmap = if (rotation == 90 || rotation == 270) {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outBitmap).drawBitmap(bitmap, matrix, j6.k_2.a)
                    // The source bitmap is recycled once it has been drawn, and the turned copy
                    // replaces it.
                    bitmap.recycle()
                    bitmap = outBitmap
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The flag is true whenever the image was sampled down or density-scaled.
                return j6.g_2(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            11 -> {
                val serializer = payload as jg.d_2
                val descriptor = n8.d_2.g(
                    "kotlinx.serialization.Polymorphic",
                    lg.c_2.c,
                    arrayOf<lg.e_2>(),
                    ak.m_2(17, serializer),
                )
                return lg.b_2(descriptor, serializer.a)
            }
            12 -> {
                return scanClassPathEntries()
            }
            13 -> {
                val iterator = payload as ke.s_2
                // Pairs the value at the current index with that index, then advances u, so each
                // call yields the next item.
                val index = iterator.u
                val value = iterator.b.D(index)
                val item = ke.c_2(value, index)
                iterator.u++
                return item
            }
            14 -> {
                val state = payload as u0.y0_2
                state.i(state.h() + 1)
                return Unit
            }
            15 -> {
                return (payload as OnboardingUiState).pages.size
            }
            16 -> {
                return (payload as e0.a0_2).j()
            }
            17 -> {
                val descriptor = payload as lg.f_2
                return t0_2.d(descriptor, descriptor.j)
            }
            18 -> {
                val state = (payload as m5.f_2).a
                // The result is false only when state.h() is true and state.j() is false.
                return !(state.h() && !state.j())
            }
            19 -> {
                val activity = payload as BridatecActivity
                // Registers a single initializer for k1_2 in an insertion-ordered map, then builds
                // c5.d_2 from the map's values.
                val initializers = LinkedHashMap<KClass<*>, c5.f_2>()
                val initializer = ak.m_2(24, activity)
                val viewModelClass = k1_2::class
                if (!initializers.containsKey(viewModelClass)) {
                    initializers[viewModelClass] = c5.f_2(viewModelClass, initializer)
                    return c5.d_2(0, *initializers.values.toTypedArray())
                }
                o1.d_2.k("A `initializer` with the same `clazz` has already been added: ", viewModelClass.qualifiedName, 46)
                return null
            }
            20 -> {
                (payload as File?)?.delete()
                return Unit
            }
            21 -> {
                return (payload as he.a_2).d(":memory:")
            }
            22 -> {
                return payload
            }
            23 -> {
                return payload as List<*>
            }
            24 -> {
                return (payload as Array<*>).iterator()
            }
            25 -> {
                val openHelper = payload as x5.h_2
                val dbRef = n1_2(18, false)
                dbRef.u = null
                val helper: SQLiteOpenHelper = x5.g_2(openHelper.t, openHelper.u, dbRef, openHelper.v)
                // The write-ahead flag is set before the helper is returned, so it takes effect
                // when the database is first opened.
                helper.setWriteAheadLoggingEnabled(openHelper.x)
                return helper
            }
            26 -> {
                return (payload as AuthRepository).isSignedIn
            }
            27 -> {
                val connection = payload as yg.o_2
                try {
                    // An IOException here is passed to connection.a, with PROTOCOL_ERROR for both
                    // code arguments. The branch returns Unit either way.
                    connection.P.t(2, 0, false)
                } catch (e: IOException) {
                    val errorCode = yg.b_2.PROTOCOL_ERROR
                    connection.a(errorCode, errorCode, e)
                }
                return Unit
            }
            else -> {
                // Builds a config from the holder's settings, lets h1_2 adjust the builder, then
                // checks it. Each failed check passes a message to d7.q and returns null, so only
                // the first failure is reported.
                val holder = payload as BridatecConfigHolder
                val settings = holder.settings
                val baseUrl = settings.baseUrl
                val inboxIdentifier = settings.inboxIdentifier
                val inboxId = settings.inboxId
                val configure = h1_2(16, holder)
                val builder = pd.u_2(baseUrl, inboxIdentifier, inboxId)
                configure.invoke(builder)
                val identifier = builder.b
                // Validation reads builder.a after configure has run, not the original
                // settings.baseUrl.
                val url = builder.a.toHttpUrlOrNull()
                if (url == null) {
                    d7.q.n("BridatecConfig.baseUrl is not a valid URL")
                    return null
                }
                if (!url.isHttps) {
                    d7.q.n("BridatecConfig.baseUrl must use https")
                    return null
                }
                if (url.encodedPath != "/" || url.encodedQuery != null || url.fragment != null) {
                    d7.q.n("BridatecConfig.baseUrl must be the server root without a path, query or fragment, like https://chat.example.com")
                    return null
                }
                if (identifier.isBlank()) {
                    d7.q.n("BridatecConfig.inboxIdentifier is blank")
                    return null
                }
                // Zero is rejected as well as negative ids.
                if (builder.c <= 0L) {
                    d7.q.n("BridatecConfig.inboxId must be positive")
                    return null
                }
                // Duplicate keys collapse in the set, and each remaining key must match pd.v_2.n
                // as a whole string, not just contain a match.
                val redactedKeys = builder.i.toSet()
                for (key in redactedKeys as Iterable<String>) {
                    val keyPattern = pd.v_2.n
                    if (keyPattern.matches(key)) {
                        continue
                    }
                    d7.q.h("BridatecConfig.redactedKeys must match " + keyPattern.pattern)
                    return null
                }
                val attachActions = builder.j.toList()
                for (action in attachActions) {
                    val idPattern = pd.v_2.o
                    if (idPattern.matches("send_logs")) {
                        continue
                    }
                    d7.q.h("BridatecConfig.attachActions ids must match " + idPattern.pattern)
                    return null
                }
                val actionIds = attachActions.map { "send_logs" }
                if (actionIds.toSet().size != attachActions.size) {
                    d7.q.n("BridatecConfig.attachActions ids must be unique")
                    return null
                }
                // Each action's label field must be non-zero.
                for (action in attachActions) {
                    if ((action as pd.a_2).a == 0) {
                        d7.q.n("BridatecConfig.attachActions label must be a string resource")
                        return null
                    }
                }
                // A provider in builder.k is required only when there is at least one attach
                // action; with none, null is allowed.
                if (attachActions.isNotEmpty() && builder.k == null) {
                    d7.q.n("BridatecConfig.attachActionProvider is required when attachActions are set")
                    return null
                }
                // The config receives the deduplicated key set and the copied action list rather
                // than the builder's own collections.
                return pd.v_2(
                    builder.a,
                    identifier,
                    builder.c,
                    builder.d,
                    builder.e,
                    builder.f,
                    builder.g,
                    builder.h,
                    redactedKeys,
                    attachActions,
                    builder.k,
                    builder.l,
                    builder.m,
                )
            }
        }
    }

}
