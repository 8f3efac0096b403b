/*
 * Gives one class many roles, chosen by the constructor used and by kind: an AES-CMAC function,
 * CMAC and HMAC key and parameter builders, a duplex channel wrapper, a cached locale list,
 * callbacks for finished measurement uploads, a pointer hit-path tree, per-thread value storage, a
 * set of names held in state cells, a rate-limited telemetry reporter and a font result cache. All
 * state lives in the three untyped slots, and their types depend on the role. Each method casts
 * the slots to the types its role expects, so a holder can only serve the methods of the role it
 * was built for.
 */
package app.crypto.dispatch

import android.content.Context
import android.os.LocaleList
import android.os.SystemClock
import android.util.Log
import android.view.View
import apicalls.MethodInvocation
import apicalls.TelemetryData
import apicalls.TelemetryOptions
import arraycache.ArrayBackedMap
import arraycache.BoundedCache
import arraycache.EmptyArrays
import arrays.ObjectArrays
import binary.ByteSequence
import box.ValueBox
import bytes.ByteOps
import callbacks.ViewCallback
import channel.BufferedInput
import channel.BufferedOutput
import channel.Channels
import channel.DuplexChannel
import channel.InputChannel
import channel.OutputChannel
import checks.Checks
import clientsettings.ClientSettings
import cmac.CmacUtil
import codec.StreamCodec
import collectionutil.ArrayUtils
import collectionutil.EmptyMapHolder
import collectionutil.EmptySetHolder
import collectionutil.MapUtils
import contextref.ContextRef
import encoders.EncodingException
import encoders.ObjectEncoder
import encoders.ValueEncoder
import encoding.StreamEncoder
import engine.EngineFactory
import engine.KeySizes
import exchange.ExchangeInput
import exchange.ExchangeOutput
import failures.Failures
import fips.FipsPolicy
import hittest.PointerNode
import inject.InstanceSource
import intl.LocaleData
import intl.LocaleDelegate
import intl.LocaleListData
import keys.CmacKey
import keys.CmacParameters
import keys.HmacKey
import keys.HmacParameters
import keys.KeyVariant
import layout.Coordinates
import lazyinit.LazyValues
import lazyinit.ThreadSafety
import listeners.UploadTimestampListener
import longmap.LongArrays
import longmap.LongMap
import longmap.LongObjectMap
import longmap.MapConstants
import longmap.ObjectList
import modifier.ModifierNode
import pointer.NodeParent
import prf.KeyedFunction
import runtime.MainThread
import runtime.ValueSource
import scheduler.WorkConfig
import scheduler.WorkScheduler
import scheduler.WorkStore
import servicetasks.ServiceTask
import stateflow.ReadOnlyStateCell
import stateflow.StateCell
import stateflow.StateCells
import tasks.TaskExecutors
import telemetry.TelemetryClient
import transport.Exchange
import typeface.FontCacheKey
import typeface.FontRequest
import typeface.FontResult
import typeface.ResolvedTypefaceState
import viewhelpers.ViewController
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Holder whose behaviour is selected by [kind]; the three generic slots
 * [first], [second] and [third] carry different state for every kind.
 */
class MultiRoleHolder : UploadCallback, SgtmUploadCallback, LocaleDelegate, DuplexChannel, KeyedFunction,
    InstanceSource {

    /**
     * Selects the branch taken by output, input, cancel and onUploadComplete. In the one-argument
     * constructor it also decides how the slots are seeded. Other constructors fix their own
     * value.
     */
    @JvmField
    val kind: Int

    /**
     * First slot. Depending on role it holds an AES key spec, the parameters or key size being
     * built, an AtomicReference to a thread map, an app id, a host, a wrapped channel,
     * coordinates, the last LocaleList or the font cache.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second slot. Its type is set by the role, for example a CMAC subkey, the key material, a
     * buffered output, the pointer root or a writer lock.
     */
    @JvmField
    var second: Any? = null

    /**
     * Third slot. Often holds the lock, the second CMAC subkey, the id requirement, a service, an
     * exchange or the value last seen on the main thread.
     */
    @JvmField
    var third: Any? = null

    /**
     * Seeds the slot types for kinds 8, 10, 15 and 16. Every other kind gets the font-cache layout
     * used by cacheResult.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                // Kind 8 puts an AtomicReference to a ThreadMap in first, which setCurrentValue
                // replaces when a new thread writes. Second is the monitor that serialises those
                // writers.
                first = AtomicReference<Any?>(ThreadMaps.empty)
                second = Any()
            }
            10 -> {
                // Kind 10 sets only the lock, so first and second start null and the first
                // currentLocales call builds the list.
                third = LockObject(13)
            }
            15 -> {
                // Kind 15 holds three WeakHashMap instances, whose keys are referenced weakly.
                first = WeakHashMap<Any?, Any?>()
                second = WeakHashMap<Any?, Any?>()
                third = WeakHashMap<Any?, Any?>()
            }
            16 -> {
                // Kind 16 puts in first the cell with the set of names that addEntry and
                // removeEntry update, starting empty.
                val keysState = StateCells.create(EmptySetHolder.instance)
                first = keysState
                ReadOnlyStateCell(keysState)
                // The second cell maps names to entries and is trimmed by removeEntry. Third
                // exposes that cell read-only.
                val entriesState = StateCells.create(EmptyMapHolder.instance)
                second = entriesState
                third = ReadOnlyStateCell(entriesState)
            }
            else -> {
                // The default layout holds non-null font results in a bounded cache in first and
                // null results in an array-backed map in second. Both are guarded by the lock in
                // third.
                first = BoundedCache()
                val arrayMap = ArrayBackedMap()
                // The map starts on the shared empty arrays with a count of 0.
                arrayMap.hashes = EmptyArrays.emptyInts
                arrayMap.items = EmptyArrays.emptyObjects
                arrayMap.count = 0
                second = arrayMap
                third = LockObject(13)
            }
        }
    }

    /**
     * Stores the slots as given. This suits roles whose state is built outside, such as the
     * builders, the encoder and the work-scheduler source.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Upload callback. The payload is an ArrayList batch for kind 2 and a QueuedUpload for other
     * kinds. The service goes in third.
     */
    constructor(service: MeasurementService, appId: String, payload: Any?, kind: Int) {
        this.kind = kind
        first = appId
        second = payload
        third = service
    }

    constructor(context: Context, host: MeasurementHost) {
        kind = 0
        // Kind 0 reporter. A value of -1 means no report has been sent, which reportApiCall treats
        // as due at once.
        third = AtomicLong(-1L)
        val options = TelemetryOptions("measurement:api")
        second = TelemetryClient(context, TelemetryClient.API, options, ClientSettings.DEFAULT)
        first = host
    }

    /**
     * Kind 12 keeps the channel for cancel and wraps its two ends in buffers, which output and
     * input return.
     */
    constructor(channel: DuplexChannel) {
        kind = 12
        first = channel
        val output = channel.output()
        second = BufferedOutput(output)
        third = Channels.buffer(channel.input())
    }

    constructor(coordinates: Coordinates) {
        kind = 19
        first = coordinates
        // Kind 19 keeps the root node in second and, in third, a map from pointer id to the list
        // of nodes on that pointer's path.
        second = NodeParent(2)
        val pointerLists = LongObjectMap()
        pointerLists.metadata = MapConstants.emptyGroup
        pointerLists.keys = LongArrays.empty
        pointerLists.values = ObjectArrays.empty
        // The map first points at the shared empty arrays and is then given storage for capacity
        // 10.
        pointerLists.initializeStorage(MapConstants.unloadedCapacity(10))
        third = pointerLists
    }

    /**
     * Kind 17 AES-CMAC. The key length must pass the AES size check before a key spec is made from
     * it.
     */
    constructor(key: ByteArray) {
        kind = 17
        KeySizes.validateAes(key.size)
        val spec = SecretKeySpec(key, "AES")
        first = spec
        if (!FipsPolicy.isAllowed(1)) {
            Failures.raise("Can not use AES-CMAC in FIPS-mode.")
            throw NullPointerException()
        }
        // ECB with no padding encrypts exactly one raw 16-byte block, which is all that subkey
        // derivation and compute need. Mode 1 is Cipher.ENCRYPT_MODE.
        val cipher = EngineFactory.cipher.delegate.getInstance("AES/ECB/NoPadding") as Cipher
        cipher.init(1, spec)
        // CMAC subkeys: K1 = dbl(E(0)), K2 = dbl(K1)
        val firstSubkey = CmacUtil.doubleBlock(cipher.doFinal(ByteArray(16)))
        // K1 is kept in second for messages whose last block is complete. K2 goes in third for
        // padded last blocks.
        second = firstSubkey
        third = CmacUtil.doubleBlock(firstSubkey)
    }

    constructor(view: View) {
        kind = 9
        first = view
        // Kind 9. The callback gets this holder, and the lazy value is created with
        // ThreadSafety.NONE.
        val callback = ViewCallback(10, this)
        second = LazyValues.create(ThreadSafety.NONE, callback)
        third = ViewController(view)
    }

    constructor(exchange: Exchange) {
        kind = 13
        third = exchange
        // Kind 13. Both streams come from the codec's channel, and the exchange is kept in third
        // so cancel can reach the codec.
        val codec = exchange.codec as StreamCodec
        first = ExchangeInput(exchange, codec.channel().input(), -1L, true)
        second = ExchangeOutput(exchange, codec.channel().output(), -1L, true)
    }

    constructor(state: ResolvedTypefaceState, parent: MultiRoleHolder?) {
        // Kind 14. Third snapshots state.value when the holder is made, and hasChanged compares
        // against it. Second links to a parent holder or null.
        kind = 14
        first = state
        second = parent
        third = state.value
    }

    constructor(kind: Int, flag: Boolean) {
        // Only kind is set, so all three slots stay null.
        this.kind = kind
    }

    /**
     * Builds a new WorkScheduler on every call. It asks the store source, then the config source,
     * and takes the context from the ContextRef boxed in third.
     */
    override fun get(): Any? {
        val workStore = (first as InstanceSource).get()
        val config = (second as InstanceSource).get() as WorkConfig
        val context = ((third as ValueBox).value as ContextRef).context
        return WorkScheduler(workStore as WorkStore, config, context)
    }

    /**
     * Kind 12 returns the buffered output. Every other kind assumes the exchange output of kind
     * 13.
     */
    override fun output(): OutputChannel {
        return when (kind) {
            12 -> second as BufferedOutput
            else -> second as ExchangeOutput
        }
    }

    override fun onUploadComplete(
        name: String?,
        status: Int,
        error: Throwable?,
        response: ByteArray?,
        headers: Map<Any?, Any?>?
    ) {
        when (kind) {
            // Kind 2 hands the whole batch in second to the service, with true as the first
            // argument, and does nothing else here.
            2 -> {
                (third as MeasurementService).onUploadFinished(
                    true, status, error, response, first as String, second as ArrayList<Any?>
                )
                return
            }
            else -> {
                val rowId = (second as QueuedUpload).rowId
                val service = third as MeasurementService
                val appId = first as String
                // Must run on the worker thread, and the service is initialised before its store
                // is touched.
                service.scheduler().checkOnWorkerThread()
                service.ensureInitialized()
                try {
                    // A null response is treated as an empty body, so the snippet below still
                    // works.
                    val body = response ?: ByteArray(0)
                    // Success needs status 200 or 204 and no exception. For example, a 200 that
                    // comes with an error still goes to the retry path.
                    if ((status == 200 || status == 204) && error == null) {
                        val store = service.store
                        MeasurementService.checkRegistered(store)
                        // The row is deleted only on success, so failed rows stay queued.
                        store.deleteQueuedUpload(rowId)
                        service.logger().verbose.logWithTwoArgs(
                            appId, status, "Successfully uploaded batch from upload queue. appId, status"
                        )
                        val monitor = service.networkMonitor
                        MeasurementService.checkRegistered(monitor)
                        // With a network and more pending rows for the same app, the next upload
                        // starts at once and scheduleNextUpload is skipped. The finally block
                        // still runs on that return.
                        if (monitor.isNetworkConnected()) {
                            val queueStore = service.store
                            MeasurementService.checkRegistered(queueStore)
                            if (queueStore.hasPendingUploads(appId)) {
                                service.uploadPending(appId)
                                return
                            }
                        }
                        service.scheduleNextUpload()
                        return
                    }
                    val text = String(body, StandardCharsets.UTF_8)
                    // Caps the logged body at 32 characters. For example, a 100-character body
                    // logs only its first 32.
                    val snippet = text.substring(0, min(32, text.length))
                    service.logger().warning.logWithThreeArgs(
                        "Network upload failed. Will retry later. appId, status, error", appId, status,
                        if (error == null) snippet else error
                    )
                    val store = service.store
                    MeasurementService.checkRegistered(store)
                    // On failure the row is kept and marked for retry instead of being deleted.
                    store.markUploadRetry(rowId)
                    service.scheduleNextUpload()
                } finally {
                    // Runs on every path, including the early returns and thrown exceptions, so
                    // the in-progress flag is always cleared.
                    service.uploadInProgress = false
                    service.afterUpload()
                }
                return
            }
        }
    }

    override fun cancel() {
        // Kind 12 cancels the wrapped channel. Every other kind cancels the exchange's codec.
        when (kind) {
            12 -> (first as DuplexChannel).cancel()
            else -> ((third as Exchange).codec as StreamCodec).cancel()
        }
    }

    /**
     * Computes an AES-CMAC tag of up to 16 bytes with the key spec in first and the subkeys K1 and
     * K2. A negative outputLength fails in Arrays.copyOf.
     */
    override fun compute(outputLength: Int, data: ByteArray): ByteArray? {
        if (outputLength > 16) {
            throw InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes")
        }
        if (FipsPolicy.isAllowed(1)) {
            val cipher = EngineFactory.cipher.delegate.getInstance("AES/ECB/NoPadding") as Cipher
            cipher.init(1, first as SecretKeySpec)
            // Always at least one block, so empty input is processed as one padded block. For
            // example, 40 bytes gives ceil(2.5) = 3 blocks with 8 bytes in the last, while 32
            // bytes gives 2 full blocks.
            val blockCount = max(1, ceil(data.size / 16.0).toInt())
            val lastBlock: ByteArray
            if (blockCount * 16 == data.size) {
                // When the last block is complete, the final 16 bytes of data are XORed with K1.
                lastBlock = ByteOps.xorRange((blockCount - 1) * 16, 0, 16, data, second as ByteArray)
            } else {
                val tail = Arrays.copyOfRange(data, (blockCount - 1) * 16, data.size)
                if (tail.size >= 16) {
                    Checks.failArgument("x must be smaller than a block.")
                    return null
                }
                // copyOf fills with zeros, and the byte after the tail is set to 0x80. For
                // example, an 8-byte tail gets 0x80 at index 8, then the result is XORed with K2.
                val padded = Arrays.copyOf(tail, 16)
                padded[tail.size] = (-128).toByte()
                lastBlock = ByteOps.xor(padded, third as ByteArray)
            }
            // CBC chain from a zero block over every block but the last. Each step encrypts the
            // state XORed with the next 16 data bytes.
            var state = ByteArray(16)
            for (i in 0 until blockCount - 1) {
                state = cipher.doFinal(ByteOps.xorRange(0, i * 16, 16, state, data))
            }
            // The last block XORed with the chain state is encrypted and the tag is cut to
            // outputLength. For example, 10 keeps the first 10 bytes.
            return Arrays.copyOf(cipher.doFinal(ByteOps.xor(lastBlock, state)), outputLength)
        }
        // When policy 1 is not allowed, the failure is raised and no tag is returned.
        Failures.raise("Can not use AES-CMAC in FIPS-mode.")
        return null
    }

    /**
     * Caches the converted list and keys it by the identity of the LocaleList from getDefault. A
     * different instance triggers a rebuild.
     */
    override fun currentLocales(): LocaleListData {
        val locales = LocaleList.getDefault()
        var cached: LocaleListData?
        synchronized(third as LockObject) {
            // Read under the lock so the cached pair of first and second is always seen together.
            // Returning inside the block releases the lock.
            cached = second as LocaleListData?
            if (cached == null || locales !== first as LocaleList?) {
                val count = locales.size()
                val items = ArrayList<LocaleData>(count)
                for (i in 0 until count) {
                    items.add(LocaleData(locales.get(i)))
                }
                val result = LocaleListData(items)
                first = locales
                second = result
                return result
            }
        }
        // This value is non-null here, because the null case already returned inside the lock.
        return cached!!
    }

    override fun onUploadResult(status: Int, error: Throwable?, response: ByteArray?) {
        val uploader = first as SgtmUploader
        uploader.checkOnWorkerThread()
        val row = third as SgtmUploadRow
        val result: UploadStatus
        // For sgtm uploads, 304 also counts as success, alongside 200 and 204.
        if ((status == 200 || status == 204 || status == 304) && error == null) {
            val log = (uploader.host as MeasurementHost).logger
            MeasurementHost.checkInitialized(log)
            log.verbose.logWithArg("[sgtm] Upload succeeded for row_id", row.rowId)
            result = UploadStatus.SUCCESS
        } else {
            val log = (uploader.host as MeasurementHost).logger
            MeasurementHost.checkInitialized(log)
            log.error.logWithThreeArgs("[sgtm] Upload failed for row_id. response, exception", row.rowId, status, error)
            // Uses BACKOFF when the status appears in the comma-separated flag. For example, with
            // "429,503", 503 gives BACKOFF and 500 gives FAILURE. Matching is exact after the
            // split, so " 503" with a space would not match.
            result = if ((Flags.sgtmBackoffCodes.resolve(null) as String).split(",").contains(status.toString())) {
                UploadStatus.BACKOFF
            } else {
                UploadStatus.FAILURE
            }
        }
        val statusRef = second as AtomicReference<Any?>
        val connector = (uploader.host as MeasurementHost).serviceConnector()
        val rowId = row.rowId
        // The status record carries the result code, the row id and the row's last upload time,
        // and it is sent to the service through the connector.
        val record = UploadStatusRecord(result.code, rowId, row.lastUploadMillis)
        connector.checkOnWorkerThread()
        connector.checkInitialized()
        val metadata = connector.buildAppMetadata(true)
        connector.runOnService(ServiceTask(connector, metadata, record, 10))
        val log = (uploader.host as MeasurementHost).logger
        MeasurementHost.checkInitialized(log)
        log.verbose.logWithTwoArgs(rowId, result, "[sgtm] Updated status for row_id")
        // Publishes the result and wakes every thread waiting on statusRef. notifyAll needs the
        // monitor, so it must stay inside this block.
        synchronized(statusRef) {
            statusRef.set(result)
            (statusRef as Object).notifyAll()
        }
    }

    override fun parseLanguageTag(languageTag: String): Locale {
        // forLanguageTag does not throw on a malformed tag. For example, "en_US" resolves to
        // "und", which is logged but still returned.
        val locale = Locale.forLanguageTag(languageTag)
        if (locale.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag " + languageTag +
                    " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
            )
        }
        return locale
    }

    /**
     * Rebuilds the per-pointer map for one pointer. It reuses existing child nodes along the
     * matching prefix of path and creates new nodes from the first mismatch on. With prune set, it
     * then lets root's children filter their pointer ids.
     */
    fun addHitPath(pointerId: Long, path: List<*>, prune: Boolean) {
        val root = second as NodeParent
        val pointerLists = third as LongObjectMap
        // Clears the map without reallocating it: size goes to 0 and the metadata is reset.
        pointerLists.size = 0
        val metadata = pointerLists.metadata
        if (metadata !== MapConstants.emptyGroup) {
            ArrayUtils.fillEmpty(metadata)
            val current = pointerLists.metadata
            val capacity = pointerLists.capacity
            // Sets the metadata byte at position capacity to 0xFF. For example, capacity 7 writes
            // byte 7 of word 0, which is bits 56 to 63.
            val index = capacity shr 3
            val word = current[index]
            val mask = 255L shl ((capacity and 7) shl 3)
            current[index] = (mask.inv() and word) or mask
        }
        val values = pointerLists.values
        ArrayUtils.fillRange(0, pointerLists.capacity, null, values)
        // All values are nulled and the growth limit is recomputed for the now-empty map.
        pointerLists.growthLimit = MapConstants.loadedCapacity(pointerLists.capacity) - pointerLists.size
        val size = path.size
        var parent: NodeParent = root
        // Reuse existing children while the new path still matches the old one
        var merging = true
        for (i in 0 until size) {
            val modifierNode = path[i] as ModifierNode
            // Once one node has been created, merging stays false, so every deeper node is new
            // even if an old child would match.
            if (merging) {
                val children = parent.children
                val childCount = children.count
                var match: Any? = null
                if (childCount > 0) {
                    val items = children.items
                    var j = 0
                    do {
                        val candidate = items[j]
                        // Children are matched on their modifier node with ==, and the first match
                        // wins.
                        if ((candidate as PointerNode).modifierNode == modifierNode) {
                            match = candidate
                            break
                        }
                        j++
                    } while (j < childCount)
                }
                val existing = match as PointerNode?
                if (existing != null) {
                    // A reused node is marked as in the path and records this pointer, and it
                    // joins the pointer's node list.
                    existing.inPath = true
                    existing.pointerIds.add(pointerId)
                    var list = pointerLists.get(pointerId)
                    if (list == null) {
                        val created = ObjectList()
                        list = created
                        pointerLists.set(pointerId, created)
                    }
                    (list as ObjectList).add(existing)
                    parent = existing
                    continue
                }
                merging = false
            }
            // A new node starts with just this pointer id and becomes the parent of the next path
            // element.
            val node = PointerNode(modifierNode)
            node.pointerIds.add(pointerId)
            var list = pointerLists.get(pointerId)
            if (list == null) {
                val created = ObjectList()
                list = created
                pointerLists.set(pointerId, created)
            }
            (list as ObjectList).add(node)
            parent.children.add(node)
            parent = node
        }
        if (prune) {
            val keys = pointerLists.keys
            val lists = pointerLists.values
            val groups = pointerLists.metadata
            // Metadata is scanned as 64-bit words of eight slot bytes each, from word 0 to word
            // size-2.
            val lastIndex = groups.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var word = groups[i]
                    // 0x8080808080808080: a group whose slots are all empty or deleted is skipped
                    if ((((word.inv() shl 7) and word) and -9187201950435737472L) != -9187201950435737472L) {
                        // For words before lastIndex, i-lastIndex is negative, so its inverse
                        // shifted right gives 0 and count is 8. At lastIndex it gives 1 and count
                        // is 7, and the scan stops after that word.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            // A byte below 128 marks an occupied slot. The shift on the next step
                            // moves the next slot's byte into the low 8 bits.
                            if ((word and 0xffL) < 128L) {
                                val slot = (i shl 3) + j
                                val key = keys[slot]
                                val list = lists[slot] as ObjectList
                                val children = root.children
                                val childCount = children.count
                                if (childCount > 0) {
                                    val items = children.items
                                    var k = 0
                                    do {
                                        (items[k] as PointerNode).retainPointers(key, list)
                                        k++
                                    } while (k < childCount)
                                }
                            }
                            word = word shr 8
                        }
                        if (count != 8) {
                            return
                        }
                    }
                    if (i == lastIndex) {
                        return
                    }
                    i++
                }
            }
        }
    }

    /**
     * Needs both parameters and key material whose byte length equals keySizeBytes. The optional
     * id requirement in third must be present for every variant except CMAC_NO_PREFIX, and absent
     * for that one.
     */
    fun buildCmacKey(): CmacKey? {
        val parameters = first as CmacParameters?
        if (parameters != null) {
            val keyMaterial = second as ValueBox?
            if (keyMaterial != null) {
                if (parameters.keySizeBytes == (keyMaterial.value as ByteSequence).bytes.size) {
                    val variant = parameters.variant
                    val noPrefix = KeyVariant.CMAC_NO_PREFIX
                    if (variant !== noPrefix && third as Int? == null) {
                        Failures.raise("Cannot create key without ID requirement with parameters with ID requirement")
                        return null
                    }
                    // This passes for a prefixed variant with an id, or for no-prefix without one.
                    // No-prefix with an id falls through to the failure below.
                    if (variant !== noPrefix || third as Int? == null) {
                        val outputPrefix: ByteSequence
                        if (variant === noPrefix) {
                            outputPrefix = ByteSequence.wrap(ByteArray(0))
                        } else if (variant !== KeyVariant.CMAC_LEGACY && variant !== KeyVariant.CMAC_CRUNCHY) {
                            if (variant !== KeyVariant.CMAC_TINK) {
                                // An unrecognised variant leads to this call, and no key is
                                // returned.
                                androidx.lifecycle.y0_2.q(
                                    "Unknown AesCmacParametersParameters.Variant: ",
                                    (first as CmacParameters).variant
                                )
                                return null
                            }
                            // The prefix is 0x01 followed by the id as 4 big-endian bytes. For
                            // example, id 0x12345678 gives 01 12 34 56 78. LEGACY and CRUNCHY use
                            // 0x00 as the first byte instead.
                            outputPrefix = ByteSequence.wrap(
                                ByteBuffer.allocate(5).put(1.toByte()).putInt((third as Int).toInt()).array()
                            )
                        } else {
                            outputPrefix = ByteSequence.wrap(
                                ByteBuffer.allocate(5).put(0.toByte()).putInt((third as Int).toInt()).array()
                            )
                        }
                        return CmacKey(first as CmacParameters, outputPrefix)
                    }
                    Failures.raise("Cannot create key with ID requirement with parameters without ID requirement")
                    return null
                }
                Failures.raise("Key size mismatch")
                return null
            }
        }
        Failures.raise("Cannot build without parameters and/or key material")
        return null
    }

    /**
     * Checks key size, then tag size, then variant, and only the first missing one is reported.
     */
    fun buildCmacParameters(): CmacParameters? {
        val keySize = first as Int?
        if (keySize != null) {
            if (second as Int? != null) {
                if (third as KeyVariant? != null) {
                    return CmacParameters(keySize, second as Int?, third as KeyVariant?)
                }
                Failures.raise("variant not set")
            } else {
                Failures.raise("tag size not set")
            }
        } else {
            Failures.raise("key size not set")
        }
        return null
    }

    override fun input(): InputChannel {
        // Kind 12 returns the buffered input. Every other kind assumes the exchange input of kind
        // 13.
        return when (kind) {
            12 -> third as BufferedInput
            else -> first as ExchangeInput
        }
    }

    /**
     * Follows the same rules as buildCmacKey, using the HMAC variants and HmacParameters.
     */
    fun buildHmacKey(): HmacKey? {
        val parameters = first as HmacParameters?
        if (parameters != null) {
            val keyMaterial = second as ValueBox?
            if (keyMaterial != null) {
                if (parameters.keySizeBytes == (keyMaterial.value as ByteSequence).bytes.size) {
                    val variant = parameters.variant
                    val noPrefix = KeyVariant.HMAC_NO_PREFIX
                    if (variant !== noPrefix && third as Int? == null) {
                        Failures.raise("Cannot create key without ID requirement with parameters with ID requirement")
                        return null
                    }
                    if (variant !== noPrefix || third as Int? == null) {
                        val outputPrefix: ByteSequence
                        if (variant === noPrefix) {
                            outputPrefix = ByteSequence.wrap(ByteArray(0))
                        } else if (variant !== KeyVariant.HMAC_LEGACY && variant !== KeyVariant.HMAC_CRUNCHY) {
                            if (variant !== KeyVariant.HMAC_TINK) {
                                androidx.lifecycle.y0_2.q(
                                    "Unknown HmacParameters.Variant: ",
                                    (first as HmacParameters).variant
                                )
                                return null
                            }
                            outputPrefix = ByteSequence.wrap(
                                ByteBuffer.allocate(5).put(1.toByte()).putInt((third as Int).toInt()).array()
                            )
                        } else {
                            outputPrefix = ByteSequence.wrap(
                                ByteBuffer.allocate(5).put(0.toByte()).putInt((third as Int).toInt()).array()
                            )
                        }
                        return HmacKey(first as HmacParameters, outputPrefix)
                    }
                    Failures.raise("Cannot create key with ID requirement with parameters without ID requirement")
                    return null
                }
                Failures.raise("Key size mismatch")
                return null
            }
        }
        Failures.raise("Cannot build without parameters and/or key material")
        return null
    }

    fun dispatchChanges(event: com.google.android.gms.internal.measurement.j4_2, isInBounds: Boolean): Boolean {
        val root = second as NodeParent
        // If the root reports no change, the children are never touched and the result is false.
        val changed = root.prepareCache(event.c as LongMap, first as Coordinates, event, isInBounds)
        val children = root.children
        if (changed) {
            val cacheCount = children.count
            var cacheChanged: Boolean
            if (cacheCount > 0) {
                val items = children.items
                var i = 0
                cacheChanged = false
                do {
                    // The call sits left of ||, so every child builds its cache even after one has
                    // reported true.
                    cacheChanged = (items[i] as PointerNode).buildCache(event, isInBounds) || cacheChanged
                } while (++i < cacheCount)
            } else {
                cacheChanged = false
            }
            val dispatchCount = children.count
            var dispatched: Boolean
            if (dispatchCount > 0) {
                val items = children.items
                var i = 0
                dispatched = false
                do {
                    // Every child is dispatched regardless of earlier results, and the hits are
                    // cleaned up only after all of them.
                    dispatched = (items[i] as PointerNode).dispatchPointerEvent(event) || dispatched
                } while (++i < dispatchCount)
            } else {
                dispatched = false
            }
            root.cleanUpHits(event)
            if (dispatched || cacheChanged) {
                return true
            }
        }
        return false
    }

    @Throws(IOException::class)
    fun encode(value: Any, stream: ByteArrayOutputStream) {
        // The encoder is found by exact runtime class, so a subclass whose only registered encoder
        // is for its superclass throws EncodingException.
        val encoders = first as HashMap<Any?, Any?>
        // The maps in first and second and the ObjectEncoder in third are handed to the stream
        // encoder for nested values.
        val context = StreamEncoder(stream, encoders, second as HashMap<Any?, Any?>, third as ObjectEncoder)
        val encoder: ValueEncoder? = encoders[value.javaClass] as ObjectEncoder?
        if (encoder == null) {
            throw EncodingException("No encoder for " + value.javaClass.toString())
        }
        encoder.encode(value, context)
    }

    fun currentValue(): Any? {
        // The main thread reads and writes third directly, with no map or lock. Other threads read
        // the current map snapshot without locking and get null if they have no entry.
        val threadId = Thread.currentThread().id
        if (threadId == MainThread.id) {
            return third
        }
        val map = (first as AtomicReference<Any?>).get() as ThreadMap
        val index = map.indexOf(threadId)
        if (index >= 0) {
            return map.values[index]
        }
        return null
    }

    fun hasChanged(): Boolean {
        // Compares by identity, so an equal but new value counts as changed. A change anywhere up
        // the parent chain also counts.
        if ((first as ValueSource).value === third) {
            val parent = second as MultiRoleHolder?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    fun addEntry(name: String) {
        val keys = first as StateCell
        // Compare-and-set loop that retries until no other update intervenes. The new set is
        // whatever a4_2.F returns for the current set and name.
        while (true) {
            val value = keys.value
            if (keys.compareAndSet(value, com.google.android.gms.internal.measurement.a4_2.F(value as Set<Any?>, name))) {
                break
            }
        }
    }

    /**
     * Removes the name from the set first, then from the map, in two separate loops. A reader in
     * between can see the name gone while its entry remains.
     */
    fun removeEntry(name: String) {
        val keys = first as StateCell
        while (true) {
            val value = keys.value
            if (keys.compareAndSet(value, (value as Set<Any?>).minus(name))) {
                break
            }
        }
        val entries = second as StateCell
        while (true) {
            val value = entries.value
            if (entries.compareAndSet(value, MapUtils.minusKey(value as Map<Any?, Any?>, name))) {
                break
            }
        }
    }

    fun setCurrentValue(value: Any?) {
        val threadId = Thread.currentThread().id
        if (threadId == MainThread.id) {
            third = value
            return
        }
        // Writers on other threads are serialised on second, so two new threads cannot both
        // publish a map built from the same old one.
        synchronized(second!!) {
            val map = (first as AtomicReference<Any?>).get() as ThreadMap
            val index = map.indexOf(threadId)
            if (index >= 0) {
                // A thread that already has an entry writes into the current map's values array in
                // place.
                map.values[index] = value
                return
            }
            (first as AtomicReference<Any?>).set(map.plus(threadId, value))
        }
    }

    /**
     * Accepts only 16 or 32 bytes. For example, 24 fails with "Invalid key size 192". The stored
     * size is read by buildCmacParameters.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySizeBytes(keySize: Int) {
        if (keySize != 16 && keySize != 32) {
            val message = String.format(
                "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                Integer.valueOf(keySize * 8)
            )
            throw InvalidAlgorithmParameterException(message)
        }
        first = keySize
    }

    @Synchronized
    fun reportApiCall(statusCode: Int, extraCode: Int, startTime: Long, endTime: Long) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The first call always reports because of -1. The time is not updated here; the listener
        // gets this holder and the time of this attempt, and it runs only when the log task
        // succeeds.
        val lastReport = third as AtomicLong
        // Report at most once every 30 minutes
        if (lastReport.get() == -1L || elapsedRealtime - lastReport.get() > 1800000L) {
            val client = second as TelemetryClient
            val invocations = Arrays.asList(
                MethodInvocation(36301, statusCode, 0, startTime, endTime, null, null, 0, extraCode)
            )
            val task = client.log(TelemetryData(0, invocations))
            val listener = UploadTimestampListener(this, elapsedRealtime)
            task.addSuccessListener(TaskExecutors.direct, listener)
            return
        }
    }

    companion object {
        @JvmField
        var instance: MultiRoleHolder? = null

        @JvmStatic
        fun cacheResult(holder: MultiRoleHolder, request: FontRequest, ref: ContextRef, result: Any?) {
            val key = FontCacheKey(request)
            // Under the holder's lock, a null result is stored as FontResult(null) in the
            // array-backed map, while non-null results go to the bounded cache.
            synchronized(holder.third as LockObject) {
                if (result == null) {
                    (holder.second as ArrayBackedMap).put(key, FontResult(null))
                } else {
                    (holder.first as BoundedCache).put(key, FontResult(result))
                }
            }
        }
    }
}
