/*
 * Packs eight composable bodies and one scroll callback into one two-argument function object.
 * caseIndex picks the body, and the three captured values are cast to the types that body expects,
 * so a capture of the wrong type fails with ClassCastException only when invoke runs. Cases 0 to 7
 * read the first argument as the Composer and the second as changed flags; some of them skip when
 * allowed, others always call through. Cases 5, 6 and 7 emit a layout node by hand in one fixed
 * order, then run their child content inside it. The default case applies scroll distance bit by
 * bit through a shared float reference.
 */
package app.ui.compose

import androidx.datastore.preferences.protobuf.m1_2
import androidx.lifecycle.w_2

import common.ComposeHelpers

import core.Continuation
import core.Unit

import extras.BaseModifiers

import flows.StateSource

import functions.Function1
import functions.Function2

import gestures.ScrollScope
import gestures.ScrollingLogic

import insets.WindowInsets

import java.util.Arrays

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import lambdas.ComposableLambda

import layout.Arrangements
import layout.Boxes
import layout.ColumnScopeInstance
import layout.Columns
import layout.PaddingValues

import material.DrawLambda
import material.LayoutConstants
import material.Spacing

import node.UiNodeOps

import platform.ComposeView
import platform.CompositionLocals
import platform.PlatformHost
import platform.PlatformServices
import platform.PropertyReference

import runtime.Composer
import runtime.ComposerImpl
import runtime.RuntimeHelpers
import runtime.State

import textstate.LayoutState

import textui.ContentLayouts

import ui.Alignment
import ui.ComposedModifiers
import ui.Modifier
import ui.ModifierCompanion

import uistate.CompositeKeys

/**
 * Two-argument lambda over three captured values; [caseIndex] selects the body that runs.
 */
class LayoutComposeLambda(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val caseIndex: Int
) : Lambda<Any?>(2), Function2 {

    /**
     * The secondary form stores the continuation in arg3 and drops flags, so instances built
     * either way have the same three slots.
     */
    constructor(arg1: Any?, arg2: Any?, continuation: Continuation?, flags: Int, caseIndex: Int) :
        this(arg1, arg2, continuation, caseIndex)

    /**
     * Every case returns Unit.INSTANCE, so callers get nothing back; the work is done as side
     * effects on the composer or on the captured scroll state.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val result = Unit.INSTANCE
        when (caseIndex) {
            0 -> {
                val m = o as Composer
                // skip when nothing changed and the composer allows skipping
                if ((o1 as Number).toInt() and 3 == 2 && (m as ComposerImpl).isSkipping()) {
                    // Worked flags: 2 gives 2 and 3 = 2, so this path is taken only if isSkipping
                    // is also true; flags 0, 1 or 3 always reach the call below, whatever the
                    // composer state.
                    m.skipToGroupEnd()
                } else {
                    // The callee gets a full copy of the format arguments in arg3. arg3 must be
                    // an array, or the cast fails.
                    ComposeHelpers.FormattedLabeledText(
                        arg1 as String,
                        arg2 as String,
                        m,
                        Arrays.copyOf(arg3 as Array<Any?>, (arg3 as Array<Any?>).size)
                    )
                }
                return result
            }
            1 -> {
                val m = o as Composer
                (o1 as Number).toInt()
                // Cases 1, 3 and 4 never test for skipping. They convert the flags argument but
                // then discard it, and pass RuntimeHelpers.updateChangedFlags(1) on in its place.
                m1_2.c(
                    arg1 as StateSource,
                    arg2 as w_2,
                    arg3 as Function1,
                    m,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return result
            }
            2 -> {
                val m = o as Composer
                if ((o1 as Number).toInt() and 3 == 2 && (m as ComposerImpl).isSkipping()) {
                    m.skipToGroupEnd()
                } else {
                    // Unlike cases 1 and 3, this call gets the literal flags 0 and is reached only
                    // when the skip test fails.
                    CompositionLocals.ProvideServices(arg1 as ComposeView, arg2 as PlatformServices, arg3 as Function2, m, 0)
                }
                return result
            }
            3 -> {
                val m = o as Composer
                (o1 as Number).toInt()
                CompositionLocals.ProvideHost(
                    arg1 as ComposeView,
                    arg2 as PlatformHost,
                    arg3 as Function2,
                    m,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return result
            }
            4 -> {
                val m = o as Composer
                (o1 as Number).toInt()
                // This follows the same call-through pattern as case 1, but with
                // updateChangedFlags(385) instead of 1.
                ContentLayouts.Layout(
                    arg1 as Modifier,
                    arg2 as LayoutState,
                    arg3 as ComposableLambda,
                    m,
                    RuntimeHelpers.updateChangedFlags(385)
                )
                return result
            }
            5 -> {
                val m = o as Composer
                if ((o1 as Number).toInt() and 3 == 2 && (m as ComposerImpl).isSkipping()) {
                    m.skipToGroupEnd()
                } else {
                    // The calls run innermost first. arg1 goes to c_2.k together with
                    // Spacing.Vertical, the result goes to c_2.n, and that result goes to m1_2.C
                    // with the WindowInsets from arg2.
                    val scaffoldModifier = m1_2.C(
                        androidx.compose.foundation.layout.c_2.n(
                            androidx.compose.foundation.layout.c_2.k(
                                arg1 as Modifier,
                                0.0f,
                                Spacing.Vertical,
                                1
                            )
                        ),
                        arg2 as WindowInsets
                    )
                    val content = arg3 as ComposableLambda
                    val containerAlignment = Alignment.Start
                    val arrangement = Arrangements.Top
                    // The measure policy, key hash, local map and materialized modifier are all
                    // gathered before startNode. The node updates below therefore only apply
                    // values that have already been computed.
                    val layoutPolicy = Columns.measurePolicy(arrangement, containerAlignment, m, 0)
                    
                    val content1 = m as ComposerImpl
                    val invalidationTrigger = content1.compoundKeyHash
                    val comp = content1.currentCompositionLocalMap()
                    val composed = ComposedModifiers.materialize(scaffoldModifier, m)
                    
                    // emit the layout node, then set its measure policy, locals, key hash and modifier
                    val b = UiNodeOps.Constructor
                    content1.startNode()
                    // inserting is true the first time this slot is composed, so a new node is
                    // created from UiNodeOps.Constructor. On recomposition the existing node is
                    // reused instead.
                    if (content1.inserting) {
                        content1.createNode(b)
                    } else {
                        content1.useNode()
                    }
                    
                    RuntimeHelpers.updateNode(UiNodeOps.SetMeasurePolicy, layoutPolicy, m)
                    RuntimeHelpers.updateNode(UiNodeOps.SetCompositionLocalMap, comp, m)
                    val g = UiNodeOps.SetCompositeKeyHash
                    // The key hash is written only on insert or when the remembered value differs
                    // from compoundKeyHash. A hash that stays the same across recompositions
                    // therefore never calls updateHash again.
                    if (content1.inserting || !Intrinsics.areEqual(content1.rememberedValue(), invalidationTrigger)) {
                        CompositeKeys.updateHash(invalidationTrigger, content1, invalidationTrigger, g)
                    }
                    RuntimeHelpers.updateNode(UiNodeOps.SetModifier, composed, m)
                    
                    val colScopeInstance = ColumnScopeInstance.INSTANCE
                    // The content runs between startNode and end(true), so any nodes it emits
                    // become children of this column. It gets ColumnScopeInstance as receiver and
                    // flags 6.
                    content.invoke(
                        colScopeInstance,
                        m,
                        6
                    )
                    // end(true) closes the node group opened by startNode. Leaving it out would
                    // leave the composer's group stack unbalanced.
                    content1.end(true)
                }
                return result
            }
            6 -> {
                val m = o as Composer
                if ((o1 as Number).toInt() and 3 == 2 && (m as ComposerImpl).isSkipping()) {
                    m.skipToGroupEnd()
                } else {
                    // Spacing.Horizontal goes into the first numeric slot only when arg1 is
                    // non-null, and into the third only when arg2 is non-null. For example, arg1
                    // set and arg2 null gives (Spacing.Horizontal, 0, 0, 0). Only presence is
                    // checked; the values of arg1 and arg2 are not used.
                    val paddedModifier = androidx.compose.foundation.layout.c_2.m(
                        BaseModifiers.baseModifier(),
                        if (arg1 != null) Spacing.Horizontal else 0.0f,
                        0.0f,
                        if (arg2 != null) Spacing.Horizontal else 0.0f,
                        0.0f,
                        10
                    )
                    val layoutContent = arg3 as ComposableLambda
                    // This builds a TopStart box policy with false as its second argument; case 7
                    // builds the same policy with true.
                    val boxAlignment = Boxes.measurePolicy(Alignment.TopStart, false)
                    val content1 = m as ComposerImpl
                    val invalidationTrigger = content1.compoundKeyHash
                    val comp = content1.currentCompositionLocalMap()
                    val composed = ComposedModifiers.materialize(paddedModifier, m)
                    
                    val b = UiNodeOps.Constructor
                    content1.startNode()
                    if (content1.inserting) {
                        content1.createNode(b)
                    } else {
                        content1.useNode()
                    }
                    
                    RuntimeHelpers.updateNode(UiNodeOps.SetMeasurePolicy, boxAlignment, m)
                    RuntimeHelpers.updateNode(UiNodeOps.SetCompositionLocalMap, comp, m)
                    val g = UiNodeOps.SetCompositeKeyHash
                    if (content1.inserting || !Intrinsics.areEqual(content1.rememberedValue(), invalidationTrigger)) {
                        CompositeKeys.updateHash(invalidationTrigger, content1, invalidationTrigger, g)
                    }
                    RuntimeHelpers.updateNode(UiNodeOps.SetModifier, composed, m)
                    
                    val boxContent = layoutContent
                    // Unlike case 5, the content gets no scope receiver and is invoked with flags
                    // 0.
                    boxContent.invoke(m, 0)
                    content1.end(true)
                }
                return result
            }
            7 -> {
                val m = o as Composer
                if ((o1 as Number).toInt() and 3 == 2 && (m as ComposerImpl).isSkipping()) {
                    m.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.layout.a_2.c(
                        ModifierCompanion.INSTANCE,
                        "Container"
                    )
                    // The DrawLambda captures a property reference to value on arg1's State, not
                    // the current value, plus the PaddingValues from arg2. No getValue call
                    // happens at this point of composition.
                    val uState = DrawLambda(
                        PropertyReference(
                            0,
                            1,
                            State::class.java,
                            arg1 as State,
                            "value",
                            "getValue()Ljava/lang/Object;"
                        ),
                        2,
                        arg2 as PaddingValues
                    )
                    val size = LayoutConstants.Size
                    val wrapModifier = androidx.compose.ui.draw.a_2.c(
                        modifier,
                        uState
                    )
                    
                    val scaffoldContent = arg3 as ComposableLambda
                    // This uses the same node-emission sequence as case 5, with a TopStart box
                    // policy built with true.
                    val boxAlignment = Boxes.measurePolicy(Alignment.TopStart, true)
                    
                    val content1 = m as ComposerImpl
                    val invalidationTrigger = content1.compoundKeyHash
                    val comp = content1.currentCompositionLocalMap()
                    val composed = ComposedModifiers.materialize(wrapModifier, m)
                    
                    val b = UiNodeOps.Constructor
                    content1.startNode()
                    if (content1.inserting) {
                        content1.createNode(b)
                    } else {
                        content1.useNode()
                    }
                    
                    RuntimeHelpers.updateNode(UiNodeOps.SetMeasurePolicy, boxAlignment, m)
                    RuntimeHelpers.updateNode(UiNodeOps.SetCompositionLocalMap, comp, m)
                    val g = UiNodeOps.SetCompositeKeyHash
                    if (content1.inserting || !Intrinsics.areEqual(content1.rememberedValue(), invalidationTrigger)) {
                        CompositeKeys.updateHash(invalidationTrigger, content1, invalidationTrigger, g)
                    }
                    RuntimeHelpers.updateNode(UiNodeOps.SetModifier, composed, m)
                    
                    val boxContent = scaffoldContent
                    boxContent.invoke(m, 0)
                    content1.end(true)
                }
                return result
            }
            else -> {
                // The first argument is treated as a running total of distance, and memoryState
                // holds how much of that total has already been consumed.
                val distanceMoved = (o as Number).toFloat()
                (o1 as Number).toFloat()
                
                val memoryState = arg1 as Ref.FloatRef
                val scrollDelta = distanceMoved - memoryState.element
                val scrollingLogic = arg2 as ScrollingLogic
                val scrollScope = arg3 as ScrollScope
                
                // scroll by the delta since the last call and record how much was consumed
                val offsetShift = scrollingLogic.toOffset(scrollingLogic.reverseIfNeeded(scrollDelta))
                val logic = scrollScope.logic
                val scrolled = ScrollingLogic.dispatchScroll(logic, logic.outerScope, offsetShift, 1)
                
                // The consumed amount is mapped back through toFloat and reverseIfNeeded, so it is
                // in the same direction as distanceMoved. Example: with element 10 and
                // distanceMoved 25, the delta is 15; if 12 is consumed, element becomes 22. A
                // later call at 30 then asks for 8, which includes the 3 left over.
                val consumedOffset = scrollingLogic.reverseIfNeeded(scrollingLogic.toFloat(scrolled))
                memoryState.element += consumedOffset
                
                return result
            }
        }
    }
}
