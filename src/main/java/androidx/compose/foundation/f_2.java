/*
 * Appends a FocusableElement tied to the interaction source when z is true, otherwise the empty
 * modifier; the static block constructs an element and discards it.
 */
package androidx.compose.foundation;

import a0.k_2;

import modifier.ComposeEmptyModifier;
import modifier.ComposeModifier;

public abstract class f_2 {
    static {
        new FocusableKt$FocusableInNonTouchModeElement$1();
    }

    public static final ComposeModifier a(ComposeModifier composeModifier, boolean z, k_2 interactionSource) {
        return composeModifier.then(z ? new FocusableElement(interactionSource) : ComposeEmptyModifier.INSTANCE);
    }
}
