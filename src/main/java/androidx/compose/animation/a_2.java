/*
 * Appends a size-animation element to the modifier after passing it through a4_2.o. When bit value
 * 1 of i is set, the given spec is replaced by a spring from SpringSpecs.spring, so the passed
 * spec is used only when that bit is clear.
 */
package androidx.compose.animation;

import geometry.SizeTransformLambda;

import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.k4_2;

import modifier.ComposeModifier;

import app.core.SpringDefaults;
import app.core.SpringSpecs;

import app.core.a0_2;
import app.core.i1_2;

public abstract class a_2 {
    public static final long a = k4_2.c(Integer.MIN_VALUE, Integer.MIN_VALUE);

    public static ComposeModifier a(ComposeModifier composeModifier, i1_2 finiteAnimationSpec, int i) {
        a0_2 spec = finiteAnimationSpec;
        if ((i & 1) != 0) {
            SpringDefaults springDefaults = SpringDefaults.INSTANCE;
            spec = SpringSpecs.spring(400.0f, 1, new SizeTransformLambda(k4_2.c(1, 1)));
        }
        return a4_2.o(composeModifier).then(new SizeAnimationModifierElement(spec));
    }
}
