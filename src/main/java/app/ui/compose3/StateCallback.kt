/*
 * Keeps a ripple delegate on a ScreenOwner in step with the ripple settings read from node locals.
 * MenuItem2 records the delegate it adds in pendingRecreate, which is how later calls tell whether
 * one is attached. StateCallback is handed to each new ripple node as its alpha source.
 */
package app.ui.compose3

import app.ui.node.NodeLocals
import app.ui.ripple.FallbackRippleNode
import app.ui.ripple.PrimaryRippleNode
import app.ui.ripple.RippleAnimations
import app.ui.ripple.RippleFlags
import app.ui.ripple.RippleNode

/**
 * Adds the ripple delegate when ripple settings are present and none is attached yet,
 * and removes the attached one when the settings are gone.
 */
class MenuItem2(private val scope: ScreenOwner) : () -> Unit {
    override fun invoke() {
        val settings = NodeLocals.currentValueOf(scope, RippleLocals.settings) as RippleSettings?
        val current = scope.pendingRecreate
        if (settings == null) {
            if (current != null) {
                scope.removeDelegate(current)
                // Clearing the field after removal lets a later call with settings present add a
                // fresh delegate instead of skipping.
                scope.pendingRecreate = null
            }
        } else if (current == null) {
            val color = RippleNodeCallback(0, scope)
            val alpha = StateCallback(scope)
            val interactionSource = scope.interactionSource
            val bounded = scope.bounded
            val radius = scope.radius
            val spec = RippleAnimations.defaultSpec
            // RippleFlags.usePrimary chooses the node type. Both types take the same interaction
            // source, bounds, radius, color and alpha callbacks.
            val ripple: RippleNode = if (RippleFlags.usePrimary) {
                PrimaryRippleNode(interactionSource, bounded, radius, color, alpha)
            } else {
                FallbackRippleNode(interactionSource, bounded, radius, color, alpha)
            }
            scope.addDelegate(ripple)
            scope.pendingRecreate = ripple
        }
    }
}

class StateCallback(private val scope: ScreenOwner) : () -> Any {
    override fun invoke(): Any {
        val settings = NodeLocals.currentValueOf(scope, RippleLocals.settings) as RippleSettings?
        return RippleDefaults.alpha
    }
}
