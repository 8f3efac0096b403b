/*
 * Bundles seventeen numbered bodies and a default one behind one two-argument function object;
 * caseIndex picks the body, and arg1 and arg2 are cast per case. Most cases are composables taking
 * a Composer and changed flags. Cases 2 and 4 are measure functions taking a
 * SubcomposeMeasureScope and Constraints, case 12 takes two floats for a drag offset, and the
 * default takes a pointer change and a drag amount. Case 2 reuses this class, wrapping its content
 * in a case-1 instance to subcompose it. Several cases drive ComposerImpl groups and nodes
 * directly, so they rely on strict start/end pairing.
 */
package app.ui.compose

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.AppendedSemanticsElement

import changelist.Operation

import com.google.android.gms.internal.measurement.k4_2

import common.ComposeHelpers

import components.ContentLambda

import core.Unit

import functions.Function1
import functions.Function2
import functions.Function3

import gestures.DragDelta
import gestures.DraggableNode

import geometry.Offset

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import lambdas.ComposableLambda
import lambdas.ComposableLambdas

import layout.Arrangements
import layout.InsetsHolder
import layout.PaddingValues
import layout.RowScopeInstance
import layout.Rows

import lazyeffects.DisposeCallback

import lazylayout.CachedItemContent
import lazylayout.ItemContentFactory
import lazylayout.ItemProvider
import lazylayout.LazyItems
import lazylayout.LazySaveableStateHolder
import lazylayout.MeasureScopeImpl

import material.MinSizes
import material.ScopeHolder
import material.StyleHolder
import material.StyleProviders

import measure.MeasurePolicy
import measure.MeasureResult
import measure.NodeState
import measure.SubcomposeMeasureScope

import node.UiNodeOps

import platform.ComposeView

import pointer.PointerInputChange

import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.RuntimeHelpers
import runtime.State

import saveable.HolderFactory
import saveable.SaveableLocals
import saveable.SaveableStateHolderImpl
import saveable.SaveableStateRegistry

import theming.ThemeConfig
import theming.ThemedContent
import theming.Themes

import tracking.VelocityTracker

import ui.Alignment
import ui.ComposedModifiers
import ui.Modifier
import ui.ModifierCompanion

import uistate.CompositeKeys
import uistate.DragHolder

import units.Constraints

import velocity.VelocityTracking

import window.PopupContentLambda
import window.PopupLambdas
import window.PopupLayout
import window.PopupMeasurePolicy
import window.PopupSizeCallback

/**
 * Two-argument lambda shared by several composables; [caseIndex] selects the body that runs.
 */
class MultiCaseComposeLambda(
    val arg1: Any?,
    val caseIndex: Int,
    val arg2: Any?
) : Lambda<Any?>(2), Function2 {

    /**
     * Flags are ignored; the parameters are only reordered into the primary constructor.
     */
    constructor(flags: Int, caseIndex: Int, arg1: Any?, arg2: Any?) : this(arg1, caseIndex, arg2)

    /**
     * Cases 2 and 4 return a MeasureResult; every other case returns Unit.INSTANCE.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val m = p1 as Composer
                // skip when nothing changed and the composer allows skipping
                if ((p2 as Number).toInt() and 3 == 2 && (m as ComposerImpl).isSkipping()) {
                    m.skipToGroupEnd()
                } else {
                    ComposeHelpers.LabeledText(arg1 as String, arg2 as String, m)
                }
                return Unit.INSTANCE
            }
            // Case 2 subcomposes this case: it calls arg1's content with arg2 as the receiver.
            1 -> {
                val m = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (m as ComposerImpl).isSkipping()) {
                    m.skipToGroupEnd()
                } else {
                    (arg1 as ComposableLambda).invoke(arg2 as androidx.compose.foundation.layout.b_2, m, 0)
                }
                return Unit.INSTANCE
            }
            2 -> {
                val measurable = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // The b_2 value is built from the subcompose scope and the packed constraints. It
                // then reaches arg2's content as the receiver through a case-1 instance of this
                // class.
                val alignerBox = androidx.compose.foundation.layout.b_2(measurable, constraints.value)
                val content = MultiCaseComposeLambda(arg2 as ComposableLambda, 1, alignerBox)
                // Unit.INSTANCE is the slot id, so every measure pass subcomposes into the same
                // slot.
                val measurables = measurable.subcompose(
                    Unit.INSTANCE,
                    ComposableLambda(
                        -1945019079,
                        content,
                        true
                    )
                )
                // The measurables from that subcomposition are measured by arg1's policy against
                // the same constraints, and the result is returned as this case's value.
                return (arg1 as MeasurePolicy).measure(measurable, measurables, constraints.value)
            }
            3 -> {
                val m = p1 as Composer
                val i = (p2 as Number).toInt()
                val pagerState = arg1 as ItemContentFactory
                val page = arg2 as CachedItemContent
                
                if (i and 3 == 2 && (m as ComposerImpl).isSkipping()) {
                    m.skipToGroupEnd()
                } else {
                    val pagerScope = pagerState.itemProvider.invoke() as ItemProvider
                    var pageIndex = page.index
                    // The key, not the cached index, identifies the item. The check below uses ||,
                    // so getKey is only called with an index below getItemCount. Example: a cached
                    // index of 5 with 4 items skips getKey and looks the key up. If getIndex
                    // returns -1, the cached index is kept and no item is composed.
                    val pageKey = page.key
                    
                    // the cached index is stale when the key has moved; look it up again
                    if (pageIndex >= pagerScope.getItemCount() || !pagerScope.getKey(pageIndex).equals(pageKey)) {
                        pageIndex = pagerScope.getIndex(pageKey)
                        if (pageIndex != -1) {
                            page.index = pageIndex
                        }
                    }
                    
                    if (pageIndex != -1) {
                        val content = m as ComposerImpl
                        // The found and missing branches use distinct replace-group keys, so their
                        // slot contents stay apart. The missing branch opens and closes an empty
                        // group, so both paths leave the group structure balanced.
                        content.startReplaceGroup(-660479623)
                        LazyItems.SkippableItem(pagerScope, pagerState.saveableStateHolder, pageIndex, page.key, content, 0)
                        content.end(false)
                    } else {
                        val content = m as ComposerImpl
                        content.startReplaceGroup(-660272047)
                        content.end(false)
                    }
                    
                    val state = page
                    val content = m as ComposerImpl
                    // The DisposeCallback is remembered and rebuilt only when the item object
                    // changes instance or the slot is still Empty. The effect itself is keyed on
                    // pageKey.
                    val invalidationTrigger = content.changedInstance(state)
                    var key = content.rememberedValue()
                    if (invalidationTrigger || key === ComposerCompanion.Empty) {
                        key = DisposeCallback(1, state)
                        content.updateRememberedValue(key)
                    }
                    RuntimeHelpers.DisposableEffect(pageKey, key as Function1, content)
                }
                return Unit.INSTANCE
            }
            4 -> {
                val measurable = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                val pagerState = arg1 as ItemContentFactory
                val contentPaddings = arg2 as Function2
                // The item factory and the subcompose scope are combined into one
                // MeasureScopeImpl. arg2 then measures with it, using a fresh Constraints rebuilt
                // from the packed value; a result that is not a MeasureResult fails the cast.
                val changedState = MeasureScopeImpl(pagerState, measurable)
                return contentPaddings.invoke(changedState, Constraints(constraints.value)) as MeasureResult
            }
            5 -> {
                val m = p1 as Composer
                val i = (p2 as Number).toInt()
                val provider = arg1 as LazySaveableStateHolder
                
                if (i and 3 == 2 && (m as ComposerImpl).isSkipping()) {
                    m.skipToGroupEnd()
                } else {
                    val content = m as ComposerImpl
                    content.startReplaceGroup(-796080049)
                    // k4_2.y is called with an empty key array, the Saver and the Create factory,
                    // and its result is cast to SaveableStateHolderImpl. Its parentRegistry is set
                    // again from the current SaveableLocals.Registry on every composition that
                    // reaches this code.
                    val savedState = k4_2.y(
                        arrayOf<Any?>(),
                        SaveableStateHolderImpl.Saver,
                        HolderFactory.Create,
                        content,
                        3072,
                        4
                    ) as SaveableStateHolderImpl
                    savedState.parentRegistry = content.consume(SaveableLocals.Registry) as SaveableStateRegistry
                    content.end(false)
                    // The holder is stored in provider.wrappedHolder before arg2's content runs,
                    // so the content composes with it already set.
                    provider.wrappedHolder.setValue(savedState)
                    val content2 = arg2 as ComposableLambda
                    content2.invoke(provider, m, 0)
                }
                return Unit.INSTANCE
            }
            6 -> {
                val m = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (m as ComposerImpl).isSkipping()) {
                    m.skipToGroupEnd()
                } else {
                    // The active flag serves both as the reusable-group key and as the value that
                    // changed() compares.
                    val state = (arg1 as NodeState).active.getValue() as Boolean
                    val content = arg2 as Function2
                    val key1 = state
                    val content2 = m as ComposerImpl
                    
                    // reusable group: the content is composed while active, otherwise the group is deactivated
                    content2.startReusableGroup(state)
                    val hasChanged = content2.changed(key1)
                    content2.startReplaceGroup(-869707859)
                    if (key1) {
                        content.invoke(content2, 0)
                    } else {
                        if (content2.groupNodeCount != 0) {
                            RuntimeHelpers.composeRuntimeError("No nodes can be emitted before calling dactivateToEndGroup")
                            throw NullPointerException()
                        }
                        // While inserting there is nothing to deactivate, so the group stays
                        // empty. On recomposition, an inactive flag that has not changed means the
                        // group is already deactivated, so it is skipped. A change to inactive
                        // records a Deactivate operation, drops invalidations between currentGroup
                        // and currentEnd, and moves the reader past the group.
                        if (!content2.inserting) {
                            if (!hasChanged) {
                                content2.skipGroup()
                            } else {
                                val slotTable = content2.reader
                                val startIndex = slotTable.currentGroup
                                val endIndex = slotTable.currentEnd
                                val changes = content2.changeListWriter
                                changes.realizeOperationLocation(false)
                                changes.changeList.operations.push(Operation.Deactivate)
                                RuntimeHelpers.removeRange(content2.invalidations, startIndex, endIndex)
                                content2.reader.skipToGroupEnd()
                            }
                        }
                    }
                    // The first end closes the replace group and the second closes the reusable
                    // group. Between them, reuse mode is cleared once the reader's parent is the
                    // reusing group, so later siblings compose outside reuse mode.
                    content2.end(false)
                    if (content2.reusing && content2.reader.parent == content2.reusingGroup) {
                        content2.reusingGroup = -1
                        content2.reusing = false
                    }
                    content2.end(false)
                }
                return Unit.INSTANCE
            }
            7 -> {
                val m = p1 as Composer
                val i = (p2 as Number).toInt()
                val state = arg1 as PopupLayout
                
                if (i and 3 == 2 && (m as ComposerImpl).isSkipping()) {
                    m.skipToGroupEnd()
                } else {
                    val semanticsElement = AppendedSemanticsElement(PopupLambdas.Semantics, false)
                    val content2 = m as ComposerImpl
                    val key = content2.changedInstance(state)
                    var key2 = content2.rememberedValue()
                    // PopupSizeCallback is rebuilt when the PopupLayout instance changes or the
                    // slot is Empty. It is then passed to a_2.e together with the semantics
                    // element.
                    if (key || key2 === ComposerCompanion.Empty) {
                        key2 = PopupSizeCallback(state, 1)
                        content2.updateRememberedValue(key2)
                    }
                    val draw = androidx.compose.ui.layout.a_2.e(semanticsElement, key2 as Function1)
                    // Alpha stays 0 while getCanCalculatePosition is false and becomes 1 once it
                    // is true. The flag is read only when this body composes.
                    val _alpha = if (state.getCanCalculatePosition()) 1.0F else 0.0F
                    val q1 = ComposeHelpers.alpha(draw, _alpha)
                    // The content lambda wraps arg2's State in a PopupContentLambda and is
                    // remembered under a fixed key, so recompositions reuse the remembered object.
                    val content = ComposableLambdas.remember(606497925, PopupContentLambda(arg2 as State, 2), content2)
                    
                    val c2 = PopupMeasurePolicy.INSTANCE
                    val invalidationTrigger = content2.compoundKeyHash
                    val e = content2.currentCompositionLocalMap()
                    val q2 = ComposedModifiers.materialize(q1, content2)
                    
                    // emit the layout node, then set its measure policy, locals, key hash and modifier
                    val b5 = UiNodeOps.Constructor
                    content2.startNode()
                    if (content2.inserting) {
                        content2.createNode(b5)
                    } else {
                        content2.useNode()
                    }
                    
                    RuntimeHelpers.updateNode(UiNodeOps.SetMeasurePolicy, c2, content2)
                    RuntimeHelpers.updateNode(UiNodeOps.SetCompositionLocalMap, e, content2)
                    val g = UiNodeOps.SetCompositeKeyHash
                    if (content2.inserting || !Intrinsics.areEqual(content2.rememberedValue(), invalidationTrigger)) {
                        CompositeKeys.updateHash(invalidationTrigger, content2, invalidationTrigger, g)
                    }
                    RuntimeHelpers.updateNode(UiNodeOps.SetModifier, q2, content2)
                    
                    // The content runs inside the node with flags 6, so whatever it emits becomes
                    // this node's children before end(true) closes it.
                    content.invoke(content2, 6)
                    content2.end(true)
                }
                return Unit.INSTANCE
            }
            // Cases 8, 13, 14 and 15 call straight through with no skip check. They replace the
            // incoming flags with updateChangedFlags(1), or updateChangedFlags(385) in case 15.
            8 -> {
                val m = p1 as Composer
                (p2 as Number).toInt()
                val context = arg1 as ComposeView
                val content = arg2 as Function2
                AndroidCompositionLocals_androidKt.a(context, content, m, RuntimeHelpers.updateChangedFlags(1))
                return Unit.INSTANCE
            }
            9 -> {
                val m = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (m as ComposerImpl).isSkipping()) {
                    m.skipToGroupEnd()
                } else {
                    val content = arg1 as Function3
                    // The scope is read from the ScopeHolder on each run and passed to arg1 as
                    // receiver with flags 0.
                    val scope = (arg2 as ScopeHolder).scope
                    content.invoke(scope, m, 0)
                }
                return Unit.INSTANCE
            }
            10 -> {
                val m = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (m as ComposerImpl).isSkipping()) {
                    m.skipToGroupEnd()
                } else {
                    val minWidth = MinSizes.MinWidth
                    val minHeight = MinSizes.MinHeight
                    // MinSizes width and height go to d_2.a on the bare companion modifier. The
                    // result then goes to c_2.h together with arg1's PaddingValues.
                    val minSizeMod = androidx.compose.foundation.layout.d_2.a(
                        ModifierCompanion.INSTANCE,
                        minWidth,
                        minHeight
                    )
                    val rowMod = androidx.compose.foundation.layout.c_2.h(minSizeMod, arg1 as PaddingValues)
                    val rowArrangement = Arrangements.Center
                    val vertAlignment = Alignment.CenterVertically
                    val content1 = arg2 as ComposableLambda
                    // The row policy uses Center arrangement and CenterVertically alignment, and
                    // 54 is passed as the flags for that call.
                    val measurePolicy = Rows.measurePolicy(rowArrangement, vertAlignment, m, 54)
                    val content = m as ComposerImpl
                    val currentCompositeKeyHash = content.compoundKeyHash
                    val comp = content.currentCompositionLocalMap()
                    val composed = ComposedModifiers.materialize(rowMod, m)
                    
                    val b5 = UiNodeOps.Constructor
                    content.startNode()
                    if (content.inserting) {
                        content.createNode(b5)
                    } else {
                        content.useNode()
                    }
                    RuntimeHelpers.updateNode(UiNodeOps.SetMeasurePolicy, measurePolicy, m)
                    RuntimeHelpers.updateNode(UiNodeOps.SetCompositionLocalMap, comp, m)
                    val g = UiNodeOps.SetCompositeKeyHash
                    if (content.inserting || !Intrinsics.areEqual(content.rememberedValue(), currentCompositeKeyHash)) {
                        CompositeKeys.updateHash(currentCompositeKeyHash, content, currentCompositeKeyHash, g)
                    }
                    RuntimeHelpers.updateNode(UiNodeOps.SetModifier, composed, m)
                    
                    // The content gets RowScopeInstance as receiver and flags 6, inside the node
                    // opened above.
                    content1.invoke(RowScopeInstance.INSTANCE, m, 6)
                    content.end(true)
                }
                return Unit.INSTANCE
            }
            11 -> {
                val m = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (m as ComposerImpl).isSkipping()) {
                    m.skipToGroupEnd()
                } else {
                    val theme = (arg1 as StyleHolder).style
                    val appContent = arg2 as Function2
                    // The style is read from StyleHolder.style on each composition and passed to
                    // StyleProviders.Provide together with arg2's content and flags 0.
                    StyleProviders.Provide(theme, appContent, m, 0)
                }
                return Unit.INSTANCE
            }
            12 -> {
                // Both coordinates are written to the holder's offsets, but only x is recorded in
                // the float reference. Example: (12.5, 3.0) sets offsetX to 12.5, offsetY to 3.0
                // and arg2's element to 12.5.
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                (arg1 as DragHolder).values.offsetX.update(x)
                (arg1 as DragHolder).values.offsetY.update(y)
                val oldX = arg2 as Ref.FloatRef
                oldX.element = x
                return Unit.INSTANCE
            }
            13 -> {
                val m = p1 as Composer
                (p2 as Number).toInt()
                val wrapper = arg1 as Modifier
                val mainContent = arg2 as Function1
                k4_2.a(
                    RuntimeHelpers.updateChangedFlags(1),
                    wrapper,
                    mainContent,
                    m
                )
                return Unit.INSTANCE
            }
            14 -> {
                val m = p1 as Composer
                (p2 as Number).toInt()
                (arg1 as ThemedContent).Content(arg2 as ThemeConfig, m, RuntimeHelpers.updateChangedFlags(1))
                return Unit.INSTANCE
            }
            15 -> {
                val m = p1 as Composer
                (p2 as Number).toInt()
                Themes.AppTheme(arg1 as ThemeConfig, arg2 as ComposableLambda, m, RuntimeHelpers.updateChangedFlags(385))
                return Unit.INSTANCE
            }
            16 -> {
                val m = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (m as ComposerImpl).isSkipping()) {
                    m.skipToGroupEnd()
                } else {
                    val theme = arg1 as ThemeConfig
                    val mainContent = arg2 as InsetsHolder
                    // The ContentLambda is built from the insets holder, 5 and the theme, and is
                    // remembered under a fixed key. It is then passed to AppTheme with the same
                    // theme and flags 384.
                    val content = ComposableLambdas.remember(
                        1156688164,
                        ContentLambda(mainContent, 5, theme),
                        m
                    )
                    Themes.AppTheme(theme, content, m, 384)
                }
                return Unit.INSTANCE
            }
            else -> {
                // The change is always added to the velocity tracker. The packed drag amount is
                // sent as a DragDelta only when the node has a channel; when channel is null, the
                // delta is dropped.
                val change = p1 as PointerInputChange
                val dragAmount = (p2 as Offset).packedValue
                val velocityTracker = arg1 as VelocityTracker
                VelocityTracking.addChange(velocityTracker, change)
                val channel = (arg2 as DraggableNode).channel
                if (channel != null) {
                    channel.trySend(DragDelta(dragAmount))
                }
                return Unit.INSTANCE
            }
        }
    }
}
