/*
 * Packs many small function bodies into one Function1: the constructor stores two captured values,
 * first and second, plus an integer kind, and invoke switches on kind to pick a body. Each body
 * casts first, second and often the argument to the types it expects, so a kind paired with values
 * of other types fails with ClassCastException at the cast. The bodies range widely: removing
 * entries under a lock, handing an entity and a connection to a DAO adapter, calling UI actions
 * when a flag allows, building list content for the main, meters and offices screens, recomputing
 * payment and receipt state, fitting text and reporting autofill focus. Most bodies return Unit;
 * the others return null, an adapter result, a copied state or a newly built object.
 */
package app.lastseen

import android.graphics.Rect
import android.location.Location
import app.database.TokenCache
import app.db.entity.ContactAttributeEntity
import app.db.entity.ConversationEntity
import app.db.entity.HandledCommandEntity
import app.db.entity.MessageEchoEntity
import app.db.entity.PendingMessageEntity
import app.db.entity.ShownPushMessageEntity
import app.db.entity.WatermarkEntity
import app.items.ItemLambda
import app.lambdas.DispatchLambda
import app.main.FailedCardContent
import app.main.MainSectionsContent
import app.meters.MetersContentLambda
import app.meters.ScreenLambda
import app.observers.ObserverLambda
import app.requests.RequestTracker
import app.semaphore.SectionHeaderLambda
import app.sync.CommandDataSource
import app.sync.MessageCache
import app.sync.MessageStore
import app.sync.PendingMessageDao
import app.sync.StateSyncer
import app.sync.SyncRunner
import com.google.android.gms.internal.measurement.a4_2
import kotlin.jvm.internal.u_2
import kotlin.jvm.internal.x_2
import ru.taldebex.core.designsystem.components.control.MinSegmentWidth
import ru.taldebex.core.model.delivery.DeliveryType
import ru.taldebex.core.network.observability.HttpDiagnostics
import ru.taldebex.ui.addaccount.AddAccountActions
import ru.taldebex.ui.addaccount.AddAccountUiState
import ru.taldebex.ui.authlaunch.AuthLaunchActions
import ru.taldebex.ui.authlaunch.AuthLaunchUiState
import ru.taldebex.ui.authlaunch.formMaxWidth
import ru.taldebex.ui.main.`ComposableSingletons$MainScreenKt`
import ru.taldebex.ui.main.MainActions
import ru.taldebex.ui.main.MainUiState
import ru.taldebex.ui.main.emptyAccountPage
import ru.taldebex.ui.main.latestReceipt
import ru.taldebex.ui.meters.`ComposableSingletons$MetersScreenKt`
import ru.taldebex.ui.meters.MeterInputActions
import ru.taldebex.ui.meters.MetersActions
import ru.taldebex.ui.meters.`MetersScreenKt$sections$lambda$13$$inlined$items$default$1`
import ru.taldebex.ui.meters.`MetersScreenKt$sections$lambda$13$$inlined$items$default$2`
import ru.taldebex.ui.meters.`MetersScreenKt$sections$lambda$13$$inlined$items$default$3`
import ru.taldebex.ui.meters.`MetersScreenKt$sections$lambda$13$$inlined$items$default$4`
import ru.taldebex.ui.meters.MetersUiState
import ru.taldebex.ui.meters.ScreenPadding
import ru.taldebex.ui.talranex.`ComposableSingletons$TalraNexScreenKt`
import ru.taldebex.ui.talranex.TalraNexFragment
import ru.taldebex.ui.talranex.`TalraNexScreenKt$OfficesList$lambda$21$lambda$20$lambda$19$$inlined$itemsIndexed$default$1`
import ru.taldebex.ui.talranex.`TalraNexScreenKt$OfficesList$lambda$21$lambda$20$lambda$19$$inlined$itemsIndexed$default$2`
import ru.taldebex.ui.talranex.`TalraNexScreenKt$OfficesList$lambda$21$lambda$20$lambda$19$$inlined$itemsIndexed$default$3`
import ru.taldebex.ui.talranex.TalraNexUiState
import ru.taldebex.ui.talranex.`OfficesMapKt$rememberMapViewWithLifecycle$lambda$29$lambda$28$$inlined$onDispose$1`
import ru.taldebex.ui.talranex.initialIndex
import ru.taldebex.ui.payment.PaymentMoney
import ru.taldebex.ui.payment.PaymentSummary
import ru.taldebex.ui.payment.PaymentUiState
import ru.taldebex.ui.payment.PaymentViewModel
import ru.taldebex.ui.phoneinput.PhoneInputActions
import ru.taldebex.ui.phoneinput.PhoneInputUiState
import ru.taldebex.ui.receipt.ReceiptSettingsActions
import ru.taldebex.ui.receipt.ReceiptSettingsUiState
import ru.taldebex.ui.receipt.previewActions

/** Holds several lambda bodies; [kind] selects the one that runs. */
class LambdaDispatcher(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Body for kind 20. It casts first to RequestTracker and second to x_2 and ignores its
     * argument. The removal of requestId.t and the update(null, null) call both run while holding
     * the monitor of tracker.pending, so other code that synchronizes on that same object never
     * sees the entry gone before the update has run.
     */
    private fun removeEntry(input: Any?): Any {
        val tracker = this.first as RequestTracker
        val requestId = this.second as x_2

        synchronized(tracker.pending) {
            tracker.pending.remove(requestId.t)
            tracker.update(null, null)
        }

        return Unit
    }

    /**
     * Chooses the body by kind and returns that body's result. Numbers 0 to 28 have their own
     * branch, and any other value falls through to the else branch. The meaning of input differs
     * per kind: sometimes it is ignored, and elsewhere it is a connection, a scope, a state to
     * transform, a layout result or a focus state.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Kind 0 ignores its argument and removes job from syncer.activeJobs while holding
            // syncer.lock, so it is serialized with any other code that locks the same object.
            0 -> {
                val syncer = this.first as LastSeenSyncer
                val job = this.second as zf.r1_2

                synchronized(syncer.lock) {
                    syncer.activeJobs.remove(job)
                }

                Unit
            }

            // Kind 1 ignores its argument and passes stopTask to removeCallbacks on
            // handlerContext.v. It only withdraws that one pending task instance.
            1 -> {
                val handlerContext = this.first as ag.e_2
                val stopTask = this.second as ag.d_2

                handlerContext.v.removeCallbacks(stopTask)

                Unit
            }

            // Kind 2 runs onAdd only while uiState.canAdd is true. When the flag is false the call
            // does nothing and still returns Unit.
            2 -> {
                val uiState = this.first as AddAccountUiState
                val actions = this.second as AddAccountActions

                if (uiState.canAdd) actions.onAdd()

                Unit
            }

            // Kind 3 requires its argument to be a q4.c_2. It first calls c on it with
            // TokenCache.KEY and scopedKey, then hands the same object to tokenCache.update.
            // Unlike most kinds it returns null.
            3 -> {
                val tokenCache = this.first as TokenCache
                val scopedKey = this.second as String
                val preferences = input as q4.c_2

                preferences.c(
                    TokenCache.KEY,
                    scopedKey,
                )

                tokenCache.update(preferences, scopedKey)

                null
            }

            // Kinds 4 to 10 share one pattern: the argument is cast to v5.a_2 and passed with the
            // captured entity to an adapter's M. Kinds 4 to 6 return whatever M returns, while
            // kinds 7 to 10 discard it and return Unit.
            4 -> {
                val syncer = this.first as StateSyncer
                val entity = this.second as ContactAttributeEntity
                val connection = input as v5.a_2

                syncer.cache.M(connection, entity)
            }

            5 -> {
                val dataSource = this.first as CommandDataSource
                val entity = this.second as HandledCommandEntity
                val connection = input as v5.a_2

                dataSource.insertionAdapter.M(connection, entity)
            }

            6 -> {
                val store = this.first as MessageStore
                val entity = this.second as ConversationEntity
                val connection = input as v5.a_2

                store.rowMapper.M(connection, entity)
            }

            7 -> {
                val cache = this.first as MessageCache
                val entity = this.second as WatermarkEntity
                val connection = input as v5.a_2

                cache.watermarkAdapter.M(
                    connection,
                    entity,
                )

                Unit
            }

            8 -> {
                val cache = this.first as MessageCache
                val entity = this.second as MessageEchoEntity
                val connection = input as v5.a_2

                cache.echoAdapter.M(
                    connection,
                    entity,
                )

                Unit
            }

            9 -> {
                val dao = this.first as PendingMessageDao
                val entity = this.second as PendingMessageEntity
                val connection = input as v5.a_2

                dao.insertionAdapter.M(
                    connection,
                    entity,
                )
                Unit
            }

            10 -> {
                val runner = this.first as SyncRunner
                val notification = this.second as ShownPushMessageEntity
                val connection = input as v5.a_2

                runner.cache.M(
                    connection,
                    notification,
                )

                Unit
            }

            // Kind 11 calls onEnter only when uiState.loginEnabled is true; otherwise it is a
            // no-op.
            11 -> {
                val uiState = this.first as AuthLaunchUiState
                val actions = this.second as AuthLaunchActions

                val maxWidth = formMaxWidth

                if (uiState.loginEnabled) actions.onEnter()

                Unit
            }

            // Kind 12 calls clear before stopTask, in that order, and discards both results.
            12 -> {
                val clear = this.first as Function0<*>
                val stopTask = this.second as Function0<*>

                clear()
                stopTask()
                Unit
            }

            // Kind 13 branches only on whether its argument is null. A null argument calls
            // onStart, and any non-null value sets expanded to false without calling onStart.
            13 -> {
                val onStart = this.first as Function0<*>
                val expanded = this.second as u0.u0_2<Boolean>

                if (input == null) {
                    val receipt = latestReceipt

                    onStart()
                } else {
                    val receipt = latestReceipt

                    expanded.value = false
                }

                Unit
            }

            // Kind 14 treats its argument as the scope and makes one g5.a_2.w call per entry. Call
            // order fixes entry order: header is always first, then either profileFailed or chips,
            // then refreshFailed, sbp, pager or pagerSkeleton, notifications, readings, and
            // finally tickets or ticketsSkeleton.
            14 -> {
                val payload = first as MainUiState
                val callbacks = second as MainActions
                val scope = input as c0.z_2

                val page = emptyAccountPage

                g5.a_2.w(
                    scope,
                    "header",
                    c1.b_2(1523694400, MainSectionsContent(payload, callbacks, 2), true),
                    2,
                )

                // profileFailed and chips are mutually exclusive, so exactly one of them follows
                // the header.
                if (payload.profileFailed) {
                    g5.a_2.w(
                        scope,
                        "profileFailed",
                        c1.b_2(1991211042, FailedCardContent(callbacks, 0), true),
                        2,
                    )
                } else {
                    g5.a_2.w(
                        scope,
                        "chips",
                        c1.b_2(1310430649, MainSectionsContent(payload, callbacks, 0), true),
                        2,
                    )
                }

                if (payload.refreshFailed) {
                    g5.a_2.w(
                        scope,
                        "refreshFailed",
                        c1.b_2(-693587765, FailedCardContent(callbacks, 1), true),
                        2,
                    )
                }

                if (payload.sbpPending) {
                    g5.a_2.w(
                        scope,
                        "sbp",
                        `ComposableSingletons$MainScreenKt`.INSTANCE.`getLambda$_1221953366$app_release`(),
                        2,
                    )
                }

                // A non-empty pages list shows pager even while profileLoading is true; the
                // skeleton appears only when pages is empty and loading is on.
                if (payload.pages.isNotEmpty()) {
                    g5.a_2.w(
                        scope,
                        "pager",
                        c1.b_2(-1307769253, MainSectionsContent(payload, callbacks, 3), true),
                        2,
                    )
                } else if (payload.profileLoading) {
                    g5.a_2.w(
                        scope,
                        "pagerSkeleton",
                        `ComposableSingletons$MainScreenKt`.INSTANCE.`getLambda$_459166908$app_release`(),
                        2,
                    )
                }

                if (payload.notifications.isNotEmpty()) {
                    g5.a_2.w(
                        scope,
                        "notifications",
                        c1.b_2(-1045319790, MainSectionsContent(payload, callbacks, 4), true),
                        2,
                    )
                }

                // For example, with pages empty and profileLoading false, the pager, its skeleton
                // and readings are all skipped.
                if (payload.pages.isNotEmpty() || payload.profileLoading) {
                    g5.a_2.w(
                        scope,
                        "readings",
                        c1.b_2(-987337517, MainSectionsContent(payload, callbacks, 5), true),
                        2,
                    )
                }

                // Non-null receipts win over receiptsLoading. The skeleton additionally needs
                // pages or profileLoading, so with empty pages and no profile load nothing is
                // added even while receipts load.
                if (payload.receipts != null) {
                    g5.a_2.w(
                        scope,
                        "tickets",
                        c1.b_2(-929355244, MainSectionsContent(payload, callbacks, 6), true),
                        2,
                    )
                } else if (payload.receiptsLoading) {
                    if (payload.pages.isNotEmpty() || payload.profileLoading) {
                        g5.a_2.w(
                            scope,
                            "ticketsSkeleton",
                            `ComposableSingletons$MainScreenKt`.INSTANCE.`getLambda$_1466287939$app_release`(),
                            2,
                        )
                    }
                }
                Unit
            }

            // Kind 15 mirrors kind 13. A null argument calls onApply, and any non-null value
            // closes the dialog by setting showDialog to false.
            15 -> {
                val callbacks = first as MeterInputActions
                val showDialog = second as u0.u0_2<Boolean>

                if (input == null) {
                    callbacks.onApply()
                } else {
                    showDialog.value = false
                }

                Unit
            }

            // Kind 16 builds the meters list into the scope. The title entry always comes first.
            // After it, exactly one branch runs, with loading checked before loadFailed and
            // loadFailed before isEmpty.
            16 -> {
                val uiState = first as MetersUiState
                val callbacks = second as MetersActions
                val scope = input as c0.z_2

                val padding = ScreenPadding

                val singletons = `ComposableSingletons$MetersScreenKt`.INSTANCE

                g5.a_2.w(
                    scope,
                    "title",
                    singletons.`getLambda$225634953$app_release`(),
                    2,
                )

                // While loading, m is called on the scope cast to c0.l_2 with a fixed count of 3,
                // so the scope must be that class or the cast throws.
                if (uiState.loading) {
                    val key = ScreenLambda(1)
                    val content = singletons.`getLambda$_1549664466$app_release`()
                    val contentType = c0.v_2.w

                    (scope as c0.l_2).m(3, key, contentType, content)
                } else if (uiState.loadFailed) {
                    g5.a_2.w(
                        scope,
                        "failed",
                        c1.b_2(679167752, MetersContentLambda(callbacks, 0), true),
                        2,
                    )
                } else if (uiState.isEmpty) {
                    g5.a_2.w(
                        scope,
                        "empty",
                        singletons.`getLambda$_2062712183$app_release`(),
                        2,
                    )
                } else {
                    // Sections go in list order. Each one adds a header keyed section_ plus its
                    // index, followed by one m call for its items. For sections of 3 and 0 items
                    // this gives section_0, m(3), section_1, m(0), and then miss.
                    uiState.sections.forEachIndexed { sectionIndex, section ->
                        val childContent = c1.b_2(-1509600767, SectionHeaderLambda(2, section), true)

                        g5.a_2.w(
                            scope,
                            "section_$sectionIndex",
                            childContent,
                            2,
                        )

                        // The key, content-type and item-content objects each receive this same
                        // items list, so the count passed to m matches the list they index into.
                        val childItems = section.items
                        val childItemKey = ScreenLambda(2)
                        val childContentType =
                            `MetersScreenKt$sections$lambda$13$$inlined$items$default$1`.INSTANCE
                        val itemCount = childItems.size

                        val keyResolver =
                            `MetersScreenKt$sections$lambda$13$$inlined$items$default$2`(childItemKey, childItems)
                        val contentTypeResolver =
                            `MetersScreenKt$sections$lambda$13$$inlined$items$default$3`(childContentType, childItems)
                        val itemContent =
                            `MetersScreenKt$sections$lambda$13$$inlined$items$default$4`(childItems, callbacks)

                        val childOp = c1.b_2(-632812321, itemContent, true)

                        (scope as c0.l_2).m(itemCount, keyResolver, contentTypeResolver, childOp)
                    }

                    // The miss entry is added once, after every section, and only in the
                    // non-loading, non-failed, non-empty branch.
                    g5.a_2.w(
                        scope,
                        "miss",
                        c1.b_2(-1488360228, MetersContentLambda(callbacks, 1), true),
                        2,
                    )
                }
                Unit
            }

            // Kind 17 forwards latitude and longitude to the fragment's view model. This happens
            // only when the location is non-null and the i() check on the nested holder returns
            // false; otherwise the location is dropped.
            17 -> {
                val locationHolder = first as v.n1_2
                val fragment = second as TalraNexFragment
                val location = input as Location?

                if (location != null && !(((locationHolder.u as v.n1_2).u) as w8.p_2).i()) {
                    fragment.viewModel.onUserLocation(location.latitude, location.longitude)
                }

                Unit
            }

            // Kind 18 builds the offices list. The empty entry is added when isEmpty is true, but
            // the section loop still runs afterwards whatever that flag says.
            18 -> {
                val uiState = first as TalraNexUiState
                val onOpenOffice = second as Function1<*, *>
                val scope = input as c0.z_2

                val startIndex = initialIndex

                if (uiState.isEmpty) {
                    g5.a_2.w(
                        scope,
                        "empty",
                        `ComposableSingletons$TalraNexScreenKt`.INSTANCE.`getLambda$494347343$app_release`(),
                        2,
                    )
                }

                uiState.sections.forEachIndexed { sectionIndex, section ->
                    if (uiState.showCityHeaders) {
                        val childKey = "city:$sectionIndex"
                        val childContent = c1.b_2(758166738, SectionHeaderLambda(3, section), true)

                        // Sticky header: record its position before adding the item.
                        val intervalContent = scope as c0.l_2
                        // The list in intervalContent.c is created the first time a header is
                        // recorded, so it stays null if no header is ever added.
                        var headerIndices = intervalContent.c
                        if (headerIndices == null) {
                            headerIndices = ArrayList()
                            intervalContent.c = headerIndices
                        }
                        headerIndices.add(intervalContent.b.u)

                        intervalContent.l(childKey, null, childContent)
                    }

                    // Each section's offices are added with one m call sized to offices.size. The
                    // item content also receives uiState, the section and onOpenOffice.
                    val offices = section.offices
                    val itemKey = ItemLambda(17)
                    val itemCount = offices.size

                    val keyResolver =
                        `TalraNexScreenKt$OfficesList$lambda$21$lambda$20$lambda$19$$inlined$itemsIndexed$default$1`(
                            itemKey,
                            offices,
                        )
                    val contentTypeResolver =
                        `TalraNexScreenKt$OfficesList$lambda$21$lambda$20$lambda$19$$inlined$itemsIndexed$default$2`(
                            offices,
                        )
                    val itemContent =
                        `TalraNexScreenKt$OfficesList$lambda$21$lambda$20$lambda$19$$inlined$itemsIndexed$default$3`(
                            offices,
                            uiState,
                            section,
                            onOpenOffice,
                        )

                    val childOp = c1.b_2(-1091073711, itemContent, true)

                    (scope as c0.l_2).m(itemCount, keyResolver, contentTypeResolver, childOp)
                }
                Unit
            }

            // Kind 19 creates a fresh holder, wraps it and mapView in a DispatchLambda of kind 13,
            // and wraps that callback in an ObserverLambda registered through lifecycle.a. It
            // returns a new object built from that same lifecycle, observer and callback, so it
            // refers to the exact observer instance just registered.
            19 -> {
                val lifecycle = first as androidx.lifecycle.p_2
                val mapView = second as n8.c_2

                val previousState = u_2<Any?>()

                val callback = DispatchLambda(previousState, 13, mapView)

                val observer = ObserverLambda(mapView, 2, callback)

                lifecycle.a(
                    observer,
                )

                `OfficesMapKt$rememberMapViewWithLifecycle$lambda$29$lambda$28$$inlined$onDispose$1`(
                    lifecycle,
                    observer,
                    callback,
                )
            }

            // Kind 20 delegates to removeEntry.
            20 -> removeEntry(
                input,
            )

            // Kind 21 applies the captured transformer first. It then recomputes the status, tone,
            // total and canPay fields from the transformed text fields and the view model's
            // amounts, so any values the transformer writes into those derived fields are
            // overwritten.
            21 -> {
                val transformer = first as (PaymentUiState) -> PaymentUiState

                val viewModel = second as PaymentViewModel
                val state = input as PaymentUiState

                val updated = transformer(
                    state,
                )

                val summary = PaymentSummary.of(
                    viewModel.dutyAmount,
                    viewModel.penaltiesAmount,
                    updated.amountText,
                    updated.penaltiesText,
                    updated.payPenalties,
                )

                updated.copy(
                    debtStatus = summary.debtStatus,
                    debtStatusTone = summary.debtStatusTone,
                    penaltiesStatus = summary.penaltiesStatus,
                    penaltiesStatusTone = summary.penaltiesStatusTone,
                    total = PaymentMoney.formatCurrency(summary.total),
                    canPay = summary.canPay,
                )
            }

            // Kind 22 adds two elements to the builder, key and then value, each from the
            // descriptor returned by d() on its serializer. The call order fixes their order.
            22 -> {
                val keySerializer = first as jg.a_2<*>
                val valueSerializer = second as jg.a_2<*>

                val builder = input as lg.a_2

                lg.a_2.a(
                    builder,
                    "key",
                    keySerializer.d(),
                )

                lg.a_2.a(
                    builder,
                    "value",
                    valueSerializer.d(),
                )

                Unit
            }

            // Kind 23 copies layoutResult.d() into isReady only while isLoading is false. During
            // loading, isReady keeps whatever value it last had.
            23 -> {
                val isLoading: u0.a2_2<Boolean> = first as u0.u0_2<Boolean>
                val isReady = second as u0.u0_2<Boolean>
                val layoutResult = input as o2.f0_2

                if (!isLoading.value) {
                    isReady.value = layoutResult.d()
                }

                Unit
            }

            // Kind 24 calls onNext only when buttonEnabled is true.
            24 -> {
                val uiState = first as PhoneInputUiState
                val actions = second as PhoneInputActions

                if (uiState.buttonEnabled) {
                    actions.onNext()
                }

                Unit
            }

            // Kind 25 maps only index 1 to EMAIL; 0, 2 or any other index maps to PAPER. For
            // PAPER, a(8, false, true) is called on the focus manager before onTarget, so focus is
            // handled before the target changes.
            25 -> {
                val focusManager = first as l1.g_2
                val actions = second as ReceiptSettingsActions
                val selectedIndex = input as Int

                val preview = previewActions

                val target = if (selectedIndex == 1) DeliveryType.EMAIL else DeliveryType.PAPER

                if (target == DeliveryType.PAPER) {
                    (focusManager as androidx.compose.ui.focus.b_2).a(8, false, true)
                }

                actions.onTarget(target)
                Unit
            }

            // Kind 26 always sets the target, but replaces the email only when the target is EMAIL
            // and the given email is non-empty. For example, EMAIL with an empty string keeps
            // state.email, and PAPER with any email also keeps it.
            26 -> {
                val target = first as DeliveryType
                val email = second as String
                val state = input as ReceiptSettingsUiState

                state.copy(
                    target = target,
                    email = if (target != DeliveryType.EMAIL || email.length <= 0) state.email else email,
                )
            }

            // Kind 27 fits text by shrinking the scale. The width is the upper 32 bits of layout.c
            // converted to a float. When the text fits, canReduceMargin becomes true and the scale
            // is left unchanged.
            27 -> {
                val textScale = first as u0.x0_2
                val canReduceMargin = second as u0.u0_2<Boolean>
                val layout = input as o2.f0_2

                val segmentWidth = MinSegmentWidth

                val width = (layout.c shr 32).toInt().toFloat()
                val paragraphs = layout.b

                // Text fits when it is not wider than the box and its first line is not ellipsized.
                if (!(width < paragraphs.d)) {
                    paragraphs.k(0)
                    val paragraphInfos = paragraphs.h
                    val firstLineLayout = paragraphInfos[a4_2.s(0, paragraphInfos)].a.d.e
                    val layoutHelper = p2.a0_2.a

                    if (firstLineLayout.getEllipsisCount(0) <= 0) {
                        canReduceMargin.value = true
                        return Unit
                    }
                }

                // Each call lowers the scale by at most 0.05 and clamps the result at 0.75. For
                // example, 0.78 gives 0.73, which becomes 0.75, and a later call at 0.75 sets
                // canReduceMargin instead.
                val scale = textScale.h()
                val minScale = 0.75f
                if (scale > 0.75f) {
                    val reduced = textScale.h() - 0.05f
                    textScale.i(if (!(reduced < 0.75f)) reduced else minScale)
                } else {
                    canReduceMargin.value = true
                }

                Unit
            }

            // Kind 28 does nothing when autofill is null or the node has no bounds. On focus it
            // reports the node as entered with bounds rounded by Math.round, so 10.4 becomes 10
            // and 10.5 becomes 11. On focus loss it reports the node as exited.
            28 -> {
                val autofill = first as h1.c_2?
                val autofillNode = second as h1.h_2
                val focusState = input as l1.q

                if (autofill != null) {
                    val bounds = autofillNode.b
                    val nodeId = autofillNode.d
                    if (bounds != null) {
                        val focused = focusState.a()
                        val androidAutofill = autofill as h1.a_2
                        if (focused) {
                            val rect = autofillNode.b
                            if (rect == null) {
                                d7.q.q("requestAutofill called before onChildPositioned()")
                                return null
                            }
                            androidAutofill.c.notifyViewEntered(
                                androidAutofill.a,
                                nodeId,
                                Rect(
                                    Math.round(rect.a),
                                    Math.round(rect.b),
                                    Math.round(rect.c),
                                    Math.round(rect.d),
                                ),
                            )
                        } else {
                            androidAutofill.c.notifyViewExited(androidAutofill.a, nodeId)
                        }
                    }
                }

                Unit
            }

            else -> {
                // Kinds outside 0 to 28 land here. builder.e is set to
                // diagnostics.plainListenerFactory before onEdit runs, so onEdit sees that factory
                // and may replace it. A null onEdit leaves the factory in place.
                val diagnostics = first as HttpDiagnostics
                val onEdit = second as Function1<rg.e0_2, *>?
                val builder = input as rg.e0_2

                val plainListenerFactory = diagnostics.plainListenerFactory
                builder.e = plainListenerFactory

                onEdit?.invoke(
                    builder,
                )
                Unit
            }
        }
    }
}
