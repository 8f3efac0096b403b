/*
 * Puts an AnimateHeightNode into a modifier chain with a given animation spec. create builds the
 * node once, and update writes a new spec into an existing node's sizeState. equals and hashCode
 * compare only the spec.
 */
package io.github.galvador.bridatec.ui.chat.cells

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.node.ModifierNodeElement
import app.chat.attach2.AnimateHeightNode

internal class SmoothHeightElement(
    private val animationSpec: AnimationSpec<Int>
) : ModifierNodeElement<AnimateHeightNode>() {
    override fun create(): AnimateHeightNode {
        return AnimateHeightNode(animationSpec)
    }

    override fun update(node: AnimateHeightNode) {
        node.sizeState = animationSpec
    }

    override fun equals(other: Any?): Boolean {
        return other is SmoothHeightElement && other.animationSpec == animationSpec
    }

    override fun hashCode(): Int {
        return animationSpec.hashCode()
    }
}
