/*
 * Applies an indication to a modifier and holds a composition-local key whose default is
 * IndicationDefaults.INSTANCE. A null indication returns the modifier itself, a RippleIndication
 * gets a dedicated element, and any other indication is wrapped through
 * ComposeModifierFactory.composed with an IndicationFactory that also carries the interaction
 * source.
 */
package androidx.compose.foundation;

import a0.k_2;

import app.animation.IndicationFactory;

import modifier.ComposeModifier;
import modifier.ComposeModifierFactory;

import runtime.ComposeLocalKey;

import indications.Indication;
import indications.IndicationDefaults;
import indications.RippleIndication;

public abstract class g_2 {
    public static final ComposeLocalKey a;

    static {
        IndicationDefaults indicationDefaults = IndicationDefaults.INSTANCE;
        a = new ComposeLocalKey(indicationDefaults);
    }

    public static final ComposeModifier a(ComposeModifier composeModifier, k_2 interactionSource, Indication indication) {
        if (indication == null) {
            return composeModifier;
        }
        if (indication instanceof RippleIndication) {
            return composeModifier.then(new IndicationModifierElement(interactionSource, (RippleIndication) indication));
        }
        return ComposeModifierFactory.composed(composeModifier, new IndicationFactory(indication, 4, interactionSource));
    }
}
