/*
 * Holds one payload in u and exposes many unrelated roles over it: animation evaluation, bitmap
 * rotating, scaling, flattening and JPEG compression, a response fetch loop, a multimap with
 * set-valued entries, a binder request, JSON encoding, record updates and content queries. Each
 * role method casts u to the type it expects, so calling a method that doesn't match the payload
 * fails with ClassCastException. The constructors pick the payload. The Int-only one builds an
 * empty container chosen by kind, the float one wraps spring parameters in an EvaluationContext,
 * and the token one stores a CancelToken. Bitmap methods return new kind-10 holders, which
 * compressToJpeg chains and recycles.
 */
package app.core

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Parcel
import android.provider.OpenableColumns
import android.util.SparseArray
import app.binder.BinderHolder
import app.binder.BinderProxy
import app.binder.RequestParcelable
import app.chat.PreviewContent
import app.collections.LongSparseArray
import app.collections.ScatterDefaults
import app.collections.ScatterMap
import app.collections.ScatterSet
import app.compose.ComposeStateKeys
import app.compose.ComposeStringResources
import app.compose.ComposeUtils
import app.compose.ResultFuture
import app.echo.BitmapDecoder
import app.echo.CompressFailure
import app.echo.CompressResult
import app.echo.CompressSkipped
import app.echo.DoneState
import app.events.CallbackRegistry
import app.events.CancelToken
import app.events.EventSink
import app.events.EventType
import app.events.ResultCallback
import app.json.JsonConfig
import app.json.JsonEncoder
import app.logging.Logger
import app.net.RequestCanceller
import app.net.Response
import app.net.ResponseChain
import app.net.ResponseHolder
import app.net.ResponseListener
import app.net.ResponseSource
import app.net.UpdateRequest
import app.query.ColumnReader
import app.records.RecordEntry
import app.records.RecordState
import app.records.UpdatedRecord
import app.systemstate.SystemStateProvider
import app.tasks.ResultHub
import app.tasks.ResultListener
import app.telemetry.TelemetryConstants
import app.text.ImmediateResult
import app.view.FocusableHostView
import bridatec.ActionProvider
import bridatec.ProvideContext
import com.google.android.gms.internal.measurement.j4_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.StringWriter
import java.util.LinkedHashSet
import ru.taldebex.supportchat.bridatec.BridatecConfigHolder
import ru.taldebex.supportchat.bridatec.SendLogsAttachProvider

class MultiTypeHolder(
    @JvmField val t: Int,
    @JvmField var u: Any?
) : ValueProvider,
    VectorizedAnimation,
    ResponseSource,
    EventSink,
    ChangeListener,
    CancelListener,
    ResultHandler,
    ActionProvider {

    /**
     * Picks the empty container by kind. Kind 4 gets a SparseArray with capacity 10, 5 a
     * ScatterMap, 7 a nested kind-9 holder, 9 a CallbackRegistry and 24 a LongSparseArray. Any
     * other kind gets a LinkedHashSet.
     */
    constructor(
        kind: Int
    ) : this(
        kind,
        when (kind) {
            4 -> SparseArray<Any?>(10)
            5 -> {
                ScatterDefaults.EMPTY_CONTROL
                ScatterMap<Any?, Any?>()
            }
            7 -> MultiTypeHolder(9)
            9 -> CallbackRegistry()
            24 -> LongSparseArray<Any?>()
            else -> LinkedHashSet<Any?>()
        }
    )

    /**
     * The flag is ignored and u starts null, so any method that casts u to a non-null type fails
     * here.
     */
    constructor(
        kind: Int,
        flag: Boolean
    ) : this(
        kind,
        u = null
    )

    /**
     * Builds kind 1 around an EvaluationContext tagged 19. When a vector is given, it goes with
     * both floats to b0_2; otherwise only the two floats go into FloatBounds. SpringSpec.vectorize
     * uses this constructor.
     */
    constructor(
        dampingRatio: Float,
        stiffness: Float,
        vector: AnimationVector?
    ) : this(
        1,
        EvaluationContext(
            19,
            if (vector != null) {
                kotlin.jvm.internal.b0_2(dampingRatio, stiffness, vector)
            } else {
                FloatBounds(dampingRatio, stiffness)
            }
        )
    )

    /**
     * The holder argument is not stored. Only the token is kept, as u with kind 8, and consume
     * later cancels it; register builds these.
     */
    constructor(
        holder: MultiTypeHolder,
        token: CancelToken
    ) : this(
        8,
        u = token
    )

    override fun getContext(): Any = (u as SystemStateProvider).context

    /**
     * Rotates by degrees, then scales uniformly so the width after rotation equals latch; for 90
     * or 270 degrees that width comes from the source height. Example: a 4000x3000 source at 90
     * degrees with latch 1536 gives scale 1536/3000 = 0.512 and a 1536x2048 result.
     */
    fun rotateAndScale(degrees: Int, latch: Int): MultiTypeHolder {
        val remainder = degrees % 180
        val source = u as Bitmap
        val targetSize = if (remainder == 0) source.getWidth() else source.getHeight()
        val scale = latch.toFloat() / targetSize

        // With nothing to change, the same holder is returned; callers compare against it before
        // recycling.
        if (degrees == 0 && scale == 1.0f) {
            return this
        }

        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        // The rotation is applied before the scale; since the scale is uniform, the order does not
        // change the final size.
        matrix.postScale(scale, scale)

        val bitmap = Bitmap.createBitmap(
            source,
            0,
            0,
            source.getWidth(),
            source.getHeight(),
            matrix,
            true
        )
        // createBitmap can hand back the source itself when nothing changes. Recycling it then
        // would destroy the result, so only a distinct source is recycled.
        if (bitmap != source) {
            source.recycle()
        }
        return MultiTypeHolder(10, bitmap)
    }

    /**
     * Writes the interface token, then 1 followed by the request's parcel form, or 0 when u is
     * null, so the receiver can tell the two cases apart.
     */
    override fun accept(holder: Any?, callback: Any?) {
        val requester = holder as BinderHolder
        val resultCallback = callback as ResultCallback
        val proxy = requester.getBinder() as BinderProxy
        val request = u as RequestParcelable?
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.interfaceDescriptor)
        val telemetry = TelemetryConstants.DEFAULT
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }

        // The parcel is recycled even if transact throws; in that case the callback is never
        // reached.
        try {
            proxy.delegate.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }

        // The callback gets null as soon as transact returns; nothing is read back, since no reply
        // parcel was passed.
        resultCallback.onResult(null)
    }

    /**
     * Drives the chain until it yields a response. A step that is not ready is resolved, with
     * fallback used when resolve gives neither a next response nor an error. A next response goes
     * to the front of pending and the loop runs again.
     */
    override fun fetchNext(): Response? {
        var error: IOException? = null
        val chain = u as ResponseChain

        while (true) {
            // Checked on every pass, retries included, so cancellation ends the loop with null
            // instead of an exception.
            if (chain.state.isCanceled) {
                Logger.warn("Canceled")
                return null
            }
            try {
                val decision = chain.nextStep()
                if (!decision.isReady()) {
                    var withError = decision.resolve()
                    if (withError.next == null && withError.error == null) {
                        withError = decision.fallback()
                    }

                    val nextResponse = withError.next
                    val nextError = withError.error
                    if (nextError != null) {
                        // If nextError is an IOException it lands in the catch below like a
                        // failure from nextStep; any other throwable leaves the method.
                        throw nextError
                    }
                    if (nextResponse != null) {
                        chain.pending.addFirst(nextResponse)
                        continue
                    }
                }
                return decision.response()
            } catch (exception: IOException) {
                // The first failure becomes the error and later ones are attached as suppressed,
                // so the thrown exception carries every failed attempt.
                if (error == null) {
                    error = exception
                } else {
                    error.addSuppressed(exception)
                }
                // When tryCancel(null) returns true the loop tries again; when it returns false
                // the accumulated error is thrown.
                if (!chain.tryCancel(null)) {
                    throw error
                }
            }
        }
    }

    /**
     * Always returns false; the cast only checks that u is an EvaluationContext and throws
     * otherwise.
     */
    override fun isEmpty(): Boolean {
        (u as EvaluationContext)
        return false
    }

    override fun getSource(): ResponseChain = u as ResponseChain

    /**
     * evaluate, getDuration, getVelocity and getValueAt all forward their arguments unchanged to
     * the EvaluationContext in u.
     */
    override fun evaluate(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (u as EvaluationContext).evaluate(
            playTimeNanos,
            initialValue,
            targetValue,
            initialVelocity
        )
    }

    /**
     * Treats u as a multimap: a key holds a single value until a second, non-identical value
     * arrives, and then both move into a ScatterSet. Example: add(k, a) stores a; add(k, a) again
     * keeps a; add(k, b) replaces it with the set {a, b}; add(k, c) adds c to that set.
     */
    fun addValue(key: Any?, value: Any?) {
        val map = u as ScatterMap<Any?, Any?>
        // A negative index means the key is absent; its inverse is the free slot
        val hash = map.findIndex(key)
        val missing = hash < 0
        var current = if (missing) null else map.values[hash]

        if (current != null) {
            if (current is ScatterSet<*>) {
                val set = current as ScatterSet<Any?>
                set.add(value)
                current = set
            } else if (current !== value) {
                val set = ScatterSet<Any?>()
                set.add(current)
                set.add(value)
                current = set
            } else {
                current = current
            }
        } else {
            current = value
        }

        if (missing) {
            val index = hash.inv()
            val keys = map.keys
            keys[index] = key
            val values = map.values
            values[index] = current
        } else {
            map.values[hash] = current
        }
    }

    override fun get(position: Int): AnimationElement = u as AnimationElement

    override fun getDuration(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): Long {
        return (u as EvaluationContext)
            .getDuration(initialValue, targetValue, initialVelocity)
    }

    /**
     * The argument is only cast to Void?, so it must be null; then the token in u is cancelled.
     */
    override fun consume(value: Any?) {
        @Suppress("UNUSED_VARIABLE")
        val unused = value as Void?
        (u as CancelToken).cancel()
    }

    /**
     * Decodes the image behind the request, downsamples it, then rotates and scales it so its
     * longer side is at most 2048 px. Any transparency is flattened onto white, and the result is
     * written as JPEG quality 85. FAILED comes from decode failure, a failed compress or
     * OutOfMemoryError, the last two also deleting outputFile. SKIPPED comes from small images
     * with alpha, and otherwise DoneState carries the written size. An IOException from opening
     * the file propagates.
     */
    @Throws(IOException::class)
    fun compressToJpeg(
        request: DispatchLambda,
        outputFile: File,
        size: Long?
    ): CompressResult {
        var intermediate: MultiTypeHolder? = null
        var resized: MultiTypeHolder? = null
        val decoder = u as BitmapDecoder

        // Runs in finally on every exit, including early returns. The resized holder is recycled
        // only when it isn't the decoded one, so a bitmap that passed through unchanged is not
        // recycled twice.
        fun recycleIntermediate() {
            if (resized != null && resized != intermediate) {
                resized!!.recycle()
            }
            if (intermediate != null) {
                intermediate!!.recycle()
            }
        }

        return try {
            val bounds = decoder.decodeBounds(request)
                ?: return CompressFailure.FAILED
            val rotation = decoder.readOrientation(request)
            // Example: bounds of 9000x6000 give 9000/2 = 4500 and 9000/4 = 2250, both at least
            // 2048, but 9000/8 = 1125 is below it, so sampleSize ends at 4.
            var sampleSize = 1

            // Largest power-of-two sample size that keeps the longer side at 2048 px or more
            while (Math.max(bounds.width, bounds.height) / (sampleSize * 2) >= 2048) {
                sampleSize *= 2
            }

            val source = decoder.decodeSampled(request, sampleSize)
                ?: return CompressFailure.FAILED
            intermediate = source

            val sourceBitmap = source.u as Bitmap
            // Skips an image with alpha only when its size is known and at most 40 MiB; a null
            // size never skips.
            if (sourceBitmap.hasAlpha() && size != null) {
                if (size <= 40L * 1024L * 1024L) {
                    return CompressSkipped.SKIPPED
                }
            }

            // A rotation by an odd multiple of 90 swaps width and height, so the limit applies to
            // the image as it will look after rotation.
            val rotated = rotation % 180 != 0
            val contentWidth = (if (rotated) sourceBitmap.getHeight() else sourceBitmap.getWidth())
                .toDouble()
            val contentHeight = (if (rotated) sourceBitmap.getWidth() else sourceBitmap.getHeight())
                .toDouble()
            // The scale is capped at 1, so images are only shrunk. Example: a decoded 2250x1500 at
            // 90 degrees gives content 1500x2250 and scale 2048/2250 ≈ 0.910. The target width
            // then comes from 1500 x 0.910 ≈ 1365.3, and Math.max keeps each side at least 1 px.
            val scale = Math.min(1.0, 2048.0 / Math.max(contentWidth, contentHeight))
            val targetWidth = Math.max(1, ComposeStringResources.toPixels(contentWidth * scale))
            val targetHeight = Math.max(1, ComposeStringResources.toPixels(contentHeight * scale))

            // Only the width is passed; rotateAndScale derives the same uniform scale from it and
            // recycles the decoded bitmap when it makes a new one.
            val scaled = source.rotateAndScale(rotation, targetWidth)
            resized = scaled

            // JPEG stores no alpha, so a bitmap with alpha is first drawn onto white.
            val output = if (!(scaled.u as Bitmap).hasAlpha()) {
                scaled
            } else {
                val flattened = scaled.flattenAlpha()
                // The pre-flatten bitmap is freed here only if it is neither the result nor the
                // decoded holder, which finally recycles anyway.
                if (flattened != scaled && scaled != intermediate) {
                    scaled.recycle()
                }
                resized = flattened
                flattened
            }

            val encodedBitmap = output.u as Bitmap
            // use closes the stream even if compress throws; compress's Boolean becomes the
            // block's value.
            val compressed = FileOutputStream(outputFile).use { stream ->
                encodedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)
            }
            if (!compressed) {
                outputFile.delete()
                CompressFailure.FAILED
            } else {
                // Dimensions are read here, before finally recycles the bitmap.
                DoneState(
                    encodedBitmap.getWidth(),
                    encodedBitmap.getHeight()
                )
            }
        } catch (exception: OutOfMemoryError) {
            // Large decodes can exhaust memory; this is reported as FAILED rather than thrown, and
            // any partly written file is removed.
            outputFile.delete()
            CompressFailure.FAILED
        } finally {
            recycleIntermediate()
        }
    }

    override fun getVelocity(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (u as EvaluationContext).getVelocity(
            initialValue,
            targetValue,
            initialVelocity
        )
    }

    override fun getValueAt(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (u as EvaluationContext).getValueAt(
            playTimeNanos,
            initialValue,
            targetValue,
            initialVelocity
        )
    }

    /**
     * Removal runs under this holder's monitor; u must be the LinkedHashSet the Int constructor
     * makes for unlisted kinds.
     */
    @Synchronized
    fun unregisterListener(listener: ResponseListener) {
        (u as LinkedHashSet<Any?>).remove(listener)
    }

    /**
     * Encodes value with the settings of the JsonConfig in u, flushing so buffered encoder output
     * reaches the StringWriter before it is read. On IOException, whatever had been written is
     * returned, so the result can be partial JSON.
     */
    fun toJsonString(value: Any?): String {
        val writer = StringWriter()
        return try {
            val config = u as JsonConfig
            val encoder = JsonEncoder(
                writer,
                config.options,
                config.nullHandling,
                config.dateFormat,
                config.escape
            )
            encoder.write(value)
            encoder.end()
            encoder.out.flush()
            writer.toString()
        } catch (exception: IOException) {
            writer.toString()
        }
    }

    override fun onCancel() {
        (u as RequestCanceller).cancel()
    }

    /**
     * Returns this when there is no alpha. Otherwise the bitmap is drawn over opaque white (color
     * -1) into a new ARGB_8888 bitmap in a kind-10 holder. The source is not recycled here.
     */
    fun flattenAlpha(): MultiTypeHolder {
        val source = u as Bitmap
        if (!source.hasAlpha()) {
            return this
        }

        val bitmap = Bitmap.createBitmap(
            source.getWidth(),
            source.getHeight(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(-1)
        canvas.drawBitmap(source, 0.0f, 0.0f, null)
        return MultiTypeHolder(10, bitmap)
    }

    override suspend fun provide(
        context: ProvideContext
    ): Any? {
        // Suspends while the SendLogsAttachProvider taken from the config holder's store produces
        // the value for context.
        val provider = u as BridatecConfigHolder
        return (provider.store.get() as SendLogsAttachProvider).provide(context)
    }

    /**
     * When the hub reports exactly one listener, the result is an immediate true. Otherwise a
     * state starting at false is returned, and a ResultListener holding that state and this holder
     * is added to the hub.
     */
    fun requestResultFuture(): ResultFuture {
        val hub = ResultHub.instance()
        if (hub.listenerCount() == 1) {
            return ImmediateResult(true)
        }

        val state = ComposeUtils.createState(
            false,
            ComposeStateKeys.DEFAULT
        )
        hub.addListener(
            ResultListener(
                state,
                this
            )
        )
        return state
    }

    fun cancelPending() {
        (u as ResponseHolder).session.flush()
    }

    /**
     * Wraps token in a kind-8 holder and adds it to the registry under EventType.DEFAULT, so
     * consume cancels the token on delivery. Each call adds a new wrapper.
     */
    fun register(token: CancelToken) {
        val target = MultiTypeHolder(this, token)
        val registry = u as CallbackRegistry
        registry.addCallback(EventType.DEFAULT, target)
    }

    /**
     * Builds an UpdatedRecord for each request entry, mixing the entry's fields with state kept in
     * u from earlier calls, and returns them with the request in j4_2. Only pinned entries leave
     * state behind for the next call; unpinned ones clear it.
     */
    fun updateRecords(
        request: UpdateRequest,
        latchState: FocusableHostView
    ): j4_2 {
        val records = u as LongSparseArray<RecordState>
        val entries = request.entries as List<*>
        val updatedRecords = LongSparseArray<UpdatedRecord>(entries.size)

        for (index in 0 until entries.size) {
            val entry = entries[index] as RecordEntry
            val key = entry.id
            // Without stored state, value falls back to entry.start, remaining to entry.delay and
            // the carried pinned flag to false. With state, remaining is its timestamp converted
            // through latchState.
            var current = records.get(key)
            val value = current?.value ?: entry.start
            val remaining = current?.let { latchState.convert(it.timestamp) } ?: entry.delay
            val pinned = current?.pinned ?: false
            val updatedRecord = UpdatedRecord(
                key,
                entry.start,
                entry.delay,
                entry.pinned,
                entry.flags,
                value,
                remaining,
                pinned,
                entry.tag,
                entry.order,
                entry.group,
                entry.extra
            )
            updatedRecords.put(key, updatedRecord)

            // The stored state is rebuilt from this entry, not from what was read above. If an id
            // repeats within one request, the later entry sees this state and its record replaces
            // the earlier one in the result.
            if (entry.pinned) {
                current = RecordState(entry.start, entry.end, entry.pinned)
                records.put(key, current)
            } else {
                records.remove(key)
            }
        }

        return j4_2(updatedRecords, request)
    }

    /**
     * Never throws. It returns null when the query throws or gives no cursor, when the column is
     * absent, when there is no row, or when the extractor throws. Only the first row is read, and
     * use closes the cursor on every path.
     */
    fun queryColumn(
        uri: Uri,
        columnName: String,
        extractor: ColumnReader
    ): Any? {
        val cursor = try {
            (u as ContentResolver).query(
                uri,
                arrayOf<String>(columnName),
                null,
                null,
                null
            )
        } catch (exception: Exception) {
            return null
        } ?: return null

        return try {
            cursor.use {
                val index = cursor.getColumnIndex(columnName)
                if (index >= 0 && cursor.moveToFirst()) extractor.read(
                    cursor,
                    index
                ) else null
            }
        } catch (exception: Exception) {
            null
        }
    }

    fun recycle() {
        (u as Bitmap).recycle()
    }

    /**
     * Undoes addValue for one value and reports whether anything was removed. A set loses the
     * value, and the key goes once the set is empty. A single value is removed only if equal by
     * equals, unlike the identity check in addValue.
     */
    fun removeValue(key: Any?, value: Any?): Boolean {
        val map = u as ScatterMap<Any?, Any?>
        val existing = map.get(key) ?: return false

        return if (existing is ScatterSet<*>) {
            val result = (existing as ScatterSet<Any?>).remove(value)
            if (result && existing.isEmpty()) {
                map.removeKey(key)
            }
            result
        } else if (existing == value) {
            map.removeKey(key)
            true
        } else {
            false
        }
    }

    /**
     * Removes value under every key. Sets drop it, and their key goes once the set empties; single
     * entries go only when they are the identical object.
     */
    fun removeValueFromAll(value: Any?) {
        val map = u as ScatterMap<Any?, Any?>
        val control = map.control
        val lastIndex = control.size - 2

        // Walk the control words eight slots at a time; a byte below 0x80 marks an occupied slot
        if (lastIndex >= 0) {
            var block = 0
            while (true) {
                var group = control[block]
                // False when no byte of the word marks an occupied slot, so such words are skipped
                // whole.
                if ((group.inv() shl 7 and group and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    // Words before lastIndex scan 8 slots. At block == lastIndex, (block -
                    // lastIndex).inv() is -1, its shifted top bit is 1, and only 7 slots are
                    // scanned; with lastIndex 0 the single word scans 7.
                    val window = 8 - (block - lastIndex).inv().ushr(31)
                    for (bit in 0 until window) {
                        if ((group and 255L) < 128L) {
                            // Each word packs eight one-byte slot marks, low byte first, so the
                            // slot is the word number times eight plus the byte position.
                            val index = (block shl 3) + bit
                            val keyValue = map.keys[index]
                            val storedValue = map.values[index]
                            val shouldRemove = if (storedValue is ScatterSet<*>) {
                                @Suppress("UNCHECKED_CAST")
                                val set = storedValue as ScatterSet<Any?>
                                set.remove(value)
                                set.isEmpty()
                            } else {
                                storedValue === value
                            }

                            if (shouldRemove) {
                                map.removeAt(index)
                            }
                        }
                        // Brings the next slot's byte to the low end for the check above.
                        group = group shr 8
                    }
                    // A window under 8 happens only on the last word, so the scan stops there.
                    if (window != 8) {
                        break
                    }
                }
                if (block == lastIndex) {
                    break
                }
                block++
            }
        }
    }

    /**
     * A file URI is answered from disk, giving null unless it names a regular file. Any other URI
     * asks the resolver in u for OpenableColumns.SIZE, giving null when that query yields nothing.
     */
    fun getContentSize(uri: Uri): Long? {
        val file = uriToFile(uri)
            ?: return queryColumn(
                uri,
                OpenableColumns.SIZE,
                PreviewContent(22, 0.toByte())
            ) as Long?

        return if (file.isFile) file.length() else null
    }

    companion object {
        @JvmStatic
        fun uriToFile(uri: Uri): File? {
            var file: File? = null
            if (uri.scheme == "file") {
                val path = uri.path
                if (path != null) {
                    file = File(path)
                }
            }
            return file
        }
    }
}
