/*
 * This composable lambda emits a box layout node that holds the sheet's scrim and content. It
 * first builds the box modifier with semantics and a top-start box measure policy. It then starts
 * a node, creating it while inserting and reusing it otherwise. Next it applies the measure
 * policy, composition locals, key hash and materialized modifier, in that order. Last, it emits
 * SheetScrim and SheetContent as children and ends the node. The whole group is skipped when the
 * low two bits of changed are 2 and the composer is skipping.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.d_2
import app.coroutines.LaunchScope
import app.core.AnimationHost
import app.ui.composable.ComposableLambda
import app.ui.compose2.ComposeScope
import app.ui.compose2.ComposeScopeImpl
import app.ui.compose2.ComposeUtils
import app.ui.graphics.Shape
import app.ui.layout.BoxPolicies
import app.ui.layout.ComposedFactory
import app.ui.modifier.ComposeAlignment
import app.ui.modifier.ComposeModifier
import app.ui.modifier.ComposeModifierFactory
import app.ui.node.ComposeNodeSetters
import app.ui.outline.ComposeNodeUpdater
import app.ui.semantics.SemanticsModifiers

class ScreenContent(
    private val scrimColor: Long,
    private val onBack: () -> Unit,
    private val uiState: SheetState,
    private val animation: AnimationHost,
    private val scope: LaunchScope,
    private val onSheetChange: (Int) -> Unit,
    private val modifier: ComposeModifier,
    private val elevation: Float,
    private val shape: Shape,
    private val containerColor: Long,
    private val contentColor: Long,
    private val borderWidth: Float,
    private val header: Function2<ComposeScope, Int, Unit>,
    private val footer: Function2<ComposeScope, Int, Unit>,
    private val content: ComposableLambda,
) : Function2<ComposeScope, Int, Unit> {
    override fun invoke(composer: ComposeScope, changed: Int) {
        if ((changed and 3) == 2 && (composer as ComposeScopeImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val boxModifier = SemanticsModifiers.semantics(
                ComposeModifierFactory.composed(d_2.c, ComposedFactory(3, 3)),
                false,
                SheetSemantics.boxProperties,
            )
            // Top-start alignment places children at the box's top-left corner unless they
            // position themselves.
            val measurePolicy = BoxPolicies.measurePolicy(ComposeAlignment.topStart, false)
            val impl = composer as ComposeScopeImpl
            val keyHash = impl.compoundKeyHash
            val locals = impl.currentLocals()
            val materialized = ComposeModifierFactory.materialize(boxModifier, composer)
            val factory = ComposeNodeSetters.nodeFactory
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeUtils.applySetter(ComposeNodeSetters.setMeasurePolicy, measurePolicy, composer)
            ComposeUtils.applySetter(ComposeNodeSetters.setLocals, locals, composer)
            val setKeyHash = ComposeNodeSetters.setKeyHash
            // The key hash setter runs on insertion, or when the remembered value differs from the
            // current compound key hash. On a recomposition with an unchanged hash it is not
            // applied again.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ComposeNodeUpdater.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            ComposeUtils.applySetter(ComposeNodeSetters.setModifier, materialized, composer)
            // The scrim is shown unless the sheet is hidden.
            val visible = (uiState.anchoredState.targetValue.value as SheetValue) != SheetValue.Hidden
            SheetScrim(scrimColor, onBack, visible, composer, 0)
            // SheetContent gets the same onBack as the scrim, together with the sheet state,
            // animation host, launch scope and sheet-change callback.
            SheetContent(
                animation, scope, onBack, onSheetChange, modifier, uiState, elevation, shape,
                containerColor, contentColor, borderWidth, header, footer, content, composer, 70,
            )
            impl.end(true)
        }
    }
}
