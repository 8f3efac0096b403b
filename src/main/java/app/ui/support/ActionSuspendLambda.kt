/*
 * Runs one of ten suspend bodies chosen by kind, each working on the three captured values
 * receiver, target and extra: launching drag handlers, restarting a session controller, rebuilding
 * and highlighting map markers, copying a state value, writing a token store, storing a value,
 * moving or importing a file, and launching IdentifyUserLambda for a support chat. Callers go
 * through invoke, which calls create to make a fresh instance bound to the completion and then
 * runs invokeSuspend on it once. Kinds 0, 1, 6 and 9 take invoke's first argument as their
 * receiver, while the others keep the receiver captured at construction.
 */
package app.ui.support

import android.os.RemoteException
import app.checks.Failures
import app.collections.ItemList
import app.connection.ActiveStatus
import app.coroutines.ContinuationRef
import app.files.FileEntry
import app.files.ImportRepository
import app.flow.Launcher
import app.flow.StartMode
import app.flow.TaskScope
import app.functions.Func2
import app.io.FileUtils
import app.lang.ResultChecks
import app.lang.UnitValue
import app.maps.MapController
import app.maps.binder.BinderProxy
import app.maps.binder.MarkerDelegate
import app.maps.binder.MarkerDelegateStub
import app.maps.binder.ParcelUtil
import app.maps.dynamic.WrappedObject
import app.maps.errors.RemoteFailures
import app.maps.model.AdvancedMapMarker
import app.maps.model.MapMarker
import app.maps.model.MarkerSettings
import app.talranex.MarkerIconPair
import app.session.SessionController
import app.session.SessionLambda
import app.storage.ValueKey
import app.storage.ValueSink
import app.supportchat.IdentifyUserLambda
import app.suspending.SuspendBlock
import app.ui.pointer.PointerScope
import app.ui.runtime.ReadableState
import app.ui.runtime.WritableState
import app.ui.snapshot.RuntimeConstants
import com.google.android.gms.internal.measurement.x_2
import java.io.File
import ru.taldebex.core.model.profile.UserProfile
import ru.taldebex.model.data.storage.token.TokenPayload
import ru.taldebex.model.data.storage.token.TokenRecord
import ru.taldebex.model.data.storage.token.TokenStore
import ru.taldebex.supportchat.bridatec.BridatecSupportChat
import ru.taldebex.ui.talranex.OfficePin
import ru.taldebex.ui.talranex.OfficesMapKt

/**
 * Suspend block shared by several call sites; [kind] selects which body runs.
 */
class ActionSuspendLambda : SuspendBlock, Func2 {
    /**
     * Selects the body in create, invoke and invokeSuspend; any value outside 0 to 8 takes the
     * last body and becomes 9 once create has copied the lambda.
     */
    val kind: Int
    /**
     * Mutable because create assigns it after construction for kinds 0, 1, 6 and 9, where it holds
     * the scope or ValueSink passed to invoke; the other kinds fix it in the constructor.
     */
    var receiver: Any?
    val target: Any?
    val extra: Any?

    constructor(receiver: Any?, target: Any?, extra: Any?, completion: ContinuationRef?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.target = target
        this.extra = extra
    }

    /**
     * Leaves receiver null; create fills it from the invoke argument before invokeSuspend reads
     * it, so an instance made this way has to go through create first.
     */
    constructor(target: Any?, extra: Any?, completion: ContinuationRef?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = null
        this.target = target
        this.extra = extra
    }

    /**
     * Returns a new instance on every call, carrying the same captured values and the given
     * completion. For kinds 2 to 5, 7 and 8 the value argument is ignored and the current receiver
     * is copied instead.
     */
    override fun create(value: Any?, completion: ContinuationRef): ContinuationRef {
        when (kind) {
            0 -> {
                val lambda = ActionSuspendLambda(target as PointerScope?, extra as DragObserver?, completion, 0)
                lambda.receiver = value
                return lambda
            }
            1 -> {
                val lambda = ActionSuspendLambda(target as SessionController?, extra as String?, completion, 1)
                lambda.receiver = value
                return lambda
            }
            2 -> return ActionSuspendLambda(receiver as Map<*, *>?, target as ItemList?, extra as MapController?, completion, 2)
            3 -> return ActionSuspendLambda(receiver as Map<*, *>?, target as String?, extra as MarkerIconPair?, completion, 3)
            4 -> return ActionSuspendLambda(receiver as String?, target as ReadableState?, extra as WritableState?, completion, 4)
            5 -> return ActionSuspendLambda(receiver as String?, target as String?, extra as TokenStore?, completion, 5)
            6 -> {
                val lambda = ActionSuspendLambda(target as ValueKey?, extra as Long?, completion, 6)
                lambda.receiver = value
                return lambda
            }
            7 -> return ActionSuspendLambda(receiver as ImportRepository?, target as File?, extra as String?, completion, 7)
            8 -> return ActionSuspendLambda(receiver as ImportRepository?, target as FileEntry?, extra as String?, completion, 8)
            else -> {
                // Any kind not matched above is rebuilt as kind 9.
                val lambda = ActionSuspendLambda(target as BridatecSupportChat?, extra as UserProfile?, completion, 9)
                lambda.receiver = value
                return lambda
            }
        }
    }

    /**
     * Casts the first argument to the receiver type (ValueSink for kind 6, TaskScope otherwise)
     * and the second to the completion. Kinds 0, 7 and 8 return what invokeSuspend returns, such
     * as the launched job or the destination file; the rest discard it and return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return (create(p1 as TaskScope?, p2 as ContinuationRef) as ActionSuspendLambda).invokeSuspend(UnitValue.INSTANCE)
            6 -> {
                val lambda = create(p1 as ValueSink?, p2 as ContinuationRef) as ActionSuspendLambda
                val unit = UnitValue.INSTANCE
                lambda.invokeSuspend(unit)
                return unit
            }
            7, 8 -> return (create(p1 as TaskScope?, p2 as ContinuationRef) as ActionSuspendLambda).invokeSuspend(UnitValue.INSTANCE)
            else -> {
                val lambda = create(p1 as TaskScope?, p2 as ContinuationRef) as ActionSuspendLambda
                val unit = UnitValue.INSTANCE
                lambda.invokeSuspend(unit)
                return unit
            }
        }
    }

    /**
     * Every body passes result to throwOnFailure first, so a failed resume result stops the body
     * before any side effect.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val scope = receiver as TaskScope
                val start = StartMode.UNDISPATCHED
                val pointerScope = target as PointerScope
                val observer = extra as DragObserver
                // Two DragHandlerLambda bodies, kinds 1 and 2, share the pointer scope and
                // observer and both start undispatched in the same scope; only the second launch's
                // result is returned.
                Launcher.launch(scope, null, start, DragHandlerLambda(pointerScope, observer, null, 1), 1)
                return Launcher.launch(scope, null, start, DragHandlerLambda(pointerScope, observer, null, 2), 1)
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                val scope = receiver as TaskScope
                val controller = target as SessionController
                // The primary pair is torn down before the secondary pair, and both before the new
                // key is stored; a null job is skipped by the safe call.
                controller.primaryJob?.cancel(null)
                controller.primaryJob = null
                controller.stopPrimary()
                controller.secondaryJob?.cancel(null)
                controller.secondaryJob = null
                controller.stopSecondary()
                controller.sessionKey = extra as String?
                controller.attemptState.updateState(null, 0)
                // The new primary job is kept on the controller so a later run of this body can
                // cancel it.
                controller.primaryJob = Launcher.launch(scope, null, StartMode.UNDISPATCHED, SessionLambda(controller, null, 2), 1)
                // startSecondary and startPrimary are called only while the connection status is
                // ActiveStatus; otherwise neither runs here.
                if (controller.client.connection.status.value is ActiveStatus) {
                    controller.startSecondary()
                    controller.startPrimary()
                }
                return UnitValue.INSTANCE
            }
            2 -> {
                ResultChecks.throwOnFailure(result)
                @Suppress("UNCHECKED_CAST")
                val markers = receiver as MutableMap<Any?, Any?>
                // Remove every marker that is currently on the map.
                for (marker in markers.values as Collection<MapMarker>) {
                    try {
                        val proxy: x_2 = marker.delegate as BinderProxy
                        proxy.L(proxy.J(), 1)
                        continue
                    } catch (e: RemoteException) {
                        RemoteFailures.rethrow(e)
                    }
                    return null
                }
                // Cleared after the loop; entries are then re-added per pin id, so an id missing
                // from the new list no longer has an entry.
                markers.clear()
                val pins = target as ItemList
                val map = extra as MapController
                @Suppress("UNCHECKED_CAST")
                for (pin in pins as Iterable<OfficePin>) {
                    // Settings are recreated for every pin so no field carries over from the
                    // previous marker.
                    val settings = MarkerSettings()
                    settings.anchorU = 0.5f
                    settings.anchorV = 1.0f
                    settings.visible = true
                    settings.flat = false
                    settings.rotation = 0.0f
                    settings.infoAnchorU = 0.5f
                    settings.infoAnchorV = 0.0f
                    settings.alpha = 1.0f
                    settings.collisionMode = 0
                    // A null result is not skipped: the pin falls through to
                    // Failures.illegalArgument below with the latlng message.
                    val position = OfficesMapKt.`_access$toLatLng`(pin.position)
                    if (position != null) {
                        settings.position = position
                        settings.anchorU = 0.5f
                        settings.anchorV = 1.0f
                        val marker: MapMarker = try {
                            val proxy: x_2 = map.delegate
                            val data = proxy.J()
                            ParcelUtil.writeParcelable(data, settings)
                            // Transaction 11 adds the marker and returns its delegate binder.
                            val reply = proxy.c(data, 11)
                            // A null binder gives a null delegate, which skips the pin through the
                            // continue below without adding it to markers.
                            val binder = reply.readStrongBinder()
                            val code = MarkerDelegateStub.CODE
                            val delegate: MarkerDelegate?
                            if (binder == null) {
                                delegate = null
                            } else {
                                // A binder in the same process returns its own MarkerDelegate from
                                // queryLocalInterface; otherwise the binder is wrapped in a
                                // BinderProxy with the same descriptor.
                                val local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")
                                if (local is MarkerDelegate) {
                                    delegate = local
                                } else {
                                    delegate = BinderProxy(binder,
                                            "com.google.android.gms.maps.model.internal.IMarkerDelegate", 4)
                                }
                            }
                            // The reply is recycled once the binder has been read, before the
                            // marker wrapper is built.
                            reply.recycle()
                            val created: MapMarker?
                            if (delegate != null) {
                                // AdvancedMapMarker is built only when settings.markerType is 1;
                                // any other value gives a plain MapMarker.
                                if (settings.markerType == 1) {
                                    created = AdvancedMapMarker(delegate)
                                } else {
                                    created = MapMarker(delegate)
                                }
                            } else {
                                created = null
                            }
                            created ?: continue
                        } catch (e: RemoteException) {
                            RemoteFailures.rethrow(e)
                            return null
                        }
                        val id = pin.id
                        try {
                            val delegate = marker.delegate
                            // The pin id is wrapped and sent as a binder with transaction 29 on
                            // the new marker before the marker is stored under that same id.
                            val wrapped = WrappedObject(id)
                            val proxy: x_2 = delegate as BinderProxy
                            val data = proxy.J()
                            ParcelUtil.writeBinder(data, wrapped)
                            proxy.L(data, 29)
                        } catch (e: RemoteException) {
                            RemoteFailures.rethrow(e)
                            return null
                        }
                        // Keying by pin.id lets kind 3 match markers to the selected id; a
                        // repeated id replaces the earlier entry.
                        markers[pin.id] = marker
                        continue
                    }
                    Failures.illegalArgument("latlng cannot be null - a position is required.")
                    return null
                }
                return UnitValue.INSTANCE
            }
            3 -> {
                ResultChecks.throwOnFailure(result)
                val markers = receiver as Map<*, *>
                val selectedId = target as String?
                val icons = extra as MarkerIconPair
                // Highlight the selected marker and bring it to the front.
                for (entry in markers.entries) {
                    val key = entry.key as String?
                    val marker = entry.value as MapMarker
                    // Uses Kotlin ==, so a null selectedId matches only a null key; e.g. with keys
                    // a and b and selectedId b, b gets the selected icon and zIndex 1.0 while a
                    // gets the normal icon and 0.0.
                    val selected = key == selectedId
                    val icon = if (selected) icons.selected else icons.normal
                    val delegate = marker.delegate
                    val zIndex: Float = try {
                        val wrapped = icon.wrapped
                        val proxy: x_2 = delegate as BinderProxy
                        val data = proxy.J()
                        ParcelUtil.writeBinder(data, wrapped)
                        // Transaction 18 carries the chosen icon's wrapped object; the zIndex is
                        // chosen only after that call returns.
                        proxy.L(data, 18)
                        if (selected) 1.0f else 0.0f
                    } catch (e: RemoteException) {
                        RemoteFailures.rethrow(e)
                        return null
                    }
                    try {
                        val proxy: x_2 = marker.delegate as BinderProxy
                        val data = proxy.J()
                        data.writeFloat(zIndex)
                        // The zIndex goes out as a float in a second call, so each marker costs
                        // two calls per run.
                        proxy.L(data, 27)
                        continue
                    } catch (e: RemoteException) {
                        RemoteFailures.rethrow(e)
                    }
                    return null
                }
                return UnitValue.INSTANCE
            }
            4 -> {
                ResultChecks.throwOnFailure(result)
                val condition = target as ReadableState
                val constant = RuntimeConstants.VALUE
                // extra receives the captured string only while target reads true; when it reads
                // false, extra keeps its value.
                if (condition.value as Boolean) {
                    (extra as WritableState).value = receiver as String?
                }
                return UnitValue.INSTANCE
            }
            5 -> {
                ResultChecks.throwOnFailure(result)
                // The payload is built and sealed outside the lock; only the in-memory fields and
                // the storage commit run while holding store.lock.
                val payload = TokenPayload(receiver as String?, target as String?)
                val record: TokenRecord = (extra as TokenStore).sealer.sealVerifiedOrPlain(payload)
                val lock = (extra as TokenStore).lock
                val store = extra as TokenStore
                synchronized(lock) {
                    store.payload = payload
                    // version rises by one on every write, whether or not the commit below
                    // succeeds.
                    store.version = store.version + 1L
                    store.loaded = true
                    // dropLegacy runs only when commit returns true for the record's put and
                    // remove parts.
                    if (store.storage.commit(record.put, record.remove)) {
                        TokenStore.`_access$dropLegacy`(store)
                    }
                }
                return UnitValue.INSTANCE
            }
            6 -> {
                ResultChecks.throwOnFailure(result)
                (receiver as ValueSink).store(target as ValueKey?, extra as Long?)
                return UnitValue.INSTANCE
            }
            7 -> {
                ResultChecks.throwOnFailure(result)
                val repository = receiver as ImportRepository
                val source = target as File
                val folderName = extra as String
                val registry = ImportRepository.REGISTRY
                val folder = File(repository.baseDir, folderName)
                // The result of mkdirs is ignored, so an existing folder is simply reused.
                folder.mkdirs()
                // The source name goes through ImportRepository.safeName before being joined to
                // the folder.
                val destination = File(folder, ImportRepository.safeName(source.name))
                // Fall back to copy and delete when the file cannot simply be moved.
                if (!source.renameTo(destination)) {
                    FileUtils.copyTo(source, destination)
                    source.delete()
                }
                // The moved or copied File is returned, and invoke hands it back to the caller for
                // kind 7.
                return destination
            }
            8 -> {
                ResultChecks.throwOnFailure(result)
                val repository = receiver as ImportRepository
                val uri = (target as FileEntry).uri
                val name = extra as String?
                val registry = ImportRepository.REGISTRY
                // Imports the entry's uri under the given name with the fixed type application/zip
                // and returns the repository's result unchanged.
                return repository.importUri(uri, "application/zip", name)
            }
            else -> {
                val scope = receiver as TaskScope
                ResultChecks.throwOnFailure(result)
                val chat = target as BridatecSupportChat
                // The launched job is kept in chat.profileJob; IdentifyUserLambda receives the
                // captured profile, which may be null.
                chat.profileJob = Launcher.launch(scope, null, null, IdentifyUserLambda(chat, extra as UserProfile?, null), 3)
                return UnitValue.INSTANCE
            }
        }
    }
}
