/*
 * Supplies two three-argument content callbacks that share one state holder, and kind selects
 * which one runs. Kind 0 draws a plain AppCard, padded by space16, whose content is a new
 * CardContentLambda of kind 1 over the same state. Kind 1 draws a single text line built from
 * state.h(), in bodySemibold type and the primary text colour. Both kinds return Unit.
 */
package app.minotro;

import b0.v_2;

import c1.g_2;

import g1.n_2;

import o2.i0_2;

import app.ui.compose3.w4_2;

import ru.taldebex.core.designsystem.components.card.AppCardKt;
import ru.taldebex.core.designsystem.components.card.AppCardStyle;
import ru.taldebex.core.designsystem.theme.AppSpacing;
import ru.taldebex.core.designsystem.theme.AppTheme;

import gf.Function3;

import se.Unit;

import u0.m_2;
import u0.p_2;
import u0.y0_2;

public final class CardContentLambda implements Function3 {

    /**
     * Selects the branch in d: 0 draws the card, and any other value draws the card's text.
     */
    public final int kind;

    public final y0_2 state;

    public CardContentLambda(y0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object d(Object receiver, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // The casts fail with ClassCastException before anything is drawn. getClass() on
                // the receiver makes a null receiver throw NullPointerException.
                v_2 innerPadding = (v_2) receiver;
                m_2 composer = (m_2) composerArg;
                Integer num = (Integer) changedArg;
                innerPadding.getClass();
                // When changedArg masked with 17 equals 16 (for example 16 or 20) and
                // composer2.x() returns true, composer2.L() runs and nothing is drawn. A value
                // such as 17 has bit 0 set, so it always draws.
                if ((num.intValue() & 17) == 16) {
                    p_2 composer2 = (p_2) composer;
                    if (composer2.x()) {
                        composer2.L();
                        return Unit.INSTANCE;
                    }
                }
                // The content lambda is built anew on each call with this.state, so the card's
                // text reads the same holder that this instance was given.
                AppCardKt.AppCard_cf5BqRc(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.d_2.d(n_2.a, 1.0f), AppSpacing.INSTANCE.getSpace16_D9Ej5fM()), AppCardStyle.Plain, 0L, g_2.b(1556521104, new CardContentLambda(this.state, 1), composer), composer, 3126, 4);
                return Unit.INSTANCE;
            default:
                v_2 innerPadding2 = (v_2) receiver;
                m_2 composer3 = (m_2) composerArg;
                Integer num2 = (Integer) changedArg;
                innerPadding2.getClass();
                // This is the same early exit as kind 0: if changedArg & 17 equals 16 and x() is
                // true, L() is called and no text is emitted.
                if ((num2.intValue() & 17) == 16) {
                    p_2 composer4 = (p_2) composer3;
                    if (composer4.x()) {
                        composer4.L();
                        return Unit.INSTANCE;
                    }
                }
                // r0.d_2.g assembles the message from state.h() and the two literals around it, so
                // the shown text follows whatever h() currently returns.
                String text = r0.d_2.g(this.state.h(), "Системная «назад» нажата: ", ". Закрыть — тап по фону или свайп вниз.");
                i0_2 bodySemibold = AppTheme.INSTANCE.getTypography(composer3, 6).getBodySemibold();
                long textPrimary = AppTheme.INSTANCE.getColors(composer3, 6).getTextPrimary_0d7_KjU();
                float space16 = AppSpacing.INSTANCE.getSpace16_D9Ej5fM();
                w4_2.b(text, androidx.compose.foundation.layout.c_2.i(n_2.a, space16), textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodySemibold, composer3, 48, 0, 65528);
                return Unit.INSTANCE;
        }
    }
}
