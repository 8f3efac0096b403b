/*
 * Draws one lazy-list item as an app card whose content is a fixed lambda taken from the meters
 * screen singletons. When the change bits and the composer allow it, drawing is skipped instead.
 */
package app.meters;

import ru.taldebex.core.designsystem.components.card.AppCardKt;
import ru.taldebex.ui.meters.ComposableSingletons$MetersScreenKt;

import se.z_2;

public final class MeterCardComposable implements gf.g_2 {

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        c0.d_2 lazyItemScope = (c0.d_2) scope;
        ((Integer) index).intValue();
        u0.m_2 composeScope = (u0.m_2) composer;
        // Only bit 128 of the mask 129 being set lets the skip path run: changed 128 masks to 128
        // and may skip, while 129 masks to 129 and 0 masks to 0, both forcing a draw.
        int intValue = (Integer) changed;
        ComposableSingletons$MetersScreenKt singletons = ComposableSingletons$MetersScreenKt.INSTANCE;
        lazyItemScope.getClass();
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((intValue & 129) != 128 || !((u0.p_2) composeScope).x()) {
            // The card gets constant flag values 3078 and 6, not this item's changed bits.
            AppCardKt.AppCard_cf5BqRc(androidx.compose.foundation.layout.d_2.d(g1.n_2.a, 1.0f), null, 0L, ComposableSingletons$MetersScreenKt.lambda369249631, composeScope, 3078, 6);
        } else {
            ((u0.p_2) composeScope).L();
        }
        return z_2.a;
    }
}
