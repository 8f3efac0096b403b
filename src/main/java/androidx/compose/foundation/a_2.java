/*
 * Builds modifier chains for backgrounds, clicks, combined clicks and hovering by appending
 * elements to the given modifier. In several methods the int parameter i is a defaults mask: each
 * set bit discards the matching argument and substitutes a fixed default, whatever the caller
 * passed. d and f always go through ComposeModifierFactory.composed, so their setup happens during
 * composition; c does so only for one case.
 */
package androidx.compose.foundation;

import a0.k_2;

import functions.Function0;

import modifier.ComposeEmptyModifier;
import modifier.ComposeModifier;
import modifier.ComposeModifierFactory;

import semantics.Role;

import graphics.Brush;
import graphics.ComposeColors;
import graphics.Shape;

import indications.Indication;
import indications.RippleIndication;

public abstract class a_2 {
    public static final ComposeModifier b(ComposeModifier composeModifier, long j, Shape shape) {
        return composeModifier.then(new BackgroundElement(j, null, shape, 2));
    }

    /**
     * Only bit value 16 of i is read here: when it is set, role is replaced by null. The
     * indication's type picks one of the four element shapes below.
     */
    public static ComposeModifier c(ComposeModifier composeModifier, k_2 interactionSource, Indication indication, boolean z, Role role, Function0 function0, int i) {
        Role role1 = (i & 16) != 0 ? null : role;
        ComposeModifier clickableModifier;
        if (indication instanceof RippleIndication) {
            clickableModifier = new ClickableElement(interactionSource, (RippleIndication) indication, z, null, role1, function0);
        } else if (indication == null) {
            clickableModifier = new ClickableElement(interactionSource, null, z, null, role1, function0);
        } else if (interactionSource != null) {
            // A non-ripple indication with a known source is applied through g_2.a, and the
            // clickable element then carries no indication of its own, so both parts share
            // interactionSource.
            clickableModifier = g_2.a(ComposeEmptyModifier.INSTANCE, interactionSource, indication).then(new ClickableElement(interactionSource, null, z, null, role1, function0));
        } else {
            // With neither a ripple indication nor a source, building the element is deferred to
            // composition through c_2.
            clickableModifier = ComposeModifierFactory.composed(ComposeEmptyModifier.INSTANCE, new c_2(indication, z, null, role1, function0));
        }
        return composeModifier.then(clickableModifier);
    }

    /**
     * Bits 1, 2 and 4 reset z to true, str to null and role to null; for example i = 6 keeps z but
     * drops str and role, while function0 is always used.
     */
    public static ComposeModifier d(ComposeModifier composeModifier, boolean z, String str, Role role, Function0 function0, int i) {
        if ((i & 1) != 0) {
            z = true;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            role = null;
        }
        return ComposeModifierFactory.composed(composeModifier, new b_2(z, str, role, function0));
    }

    public static ComposeModifier a(ComposeModifier composeModifier, Brush brush) {
        return composeModifier.then(new BackgroundElement(0L, brush, ComposeColors.DEFAULT, 1));
    }

    public static final ComposeModifier e(ComposeModifier composeModifier, k_2 interactionSource, Function0 function0) {
        return composeModifier.then(new CombinedClickableElement(interactionSource, null, true, null, null, function0, null, null));
    }

    public static ComposeModifier f(ComposeModifier composeModifier, boolean z, String str, Role role, String str2, Function0 function0, Function0 function02, int i) {
        if ((i & 1) != 0) {
            z = true;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            role = null;
        }
        return ComposeModifierFactory.composed(composeModifier, new d_2(z, str, role, (i & 8) != 0 ? null : str2, function0, function02));
    }

    public static ComposeModifier g(ComposeModifier composeModifier, k_2 interactionSource) {
        return composeModifier.then(new HoverableElement(interactionSource));
    }
}
