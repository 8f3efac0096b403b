package ru.taldebex.ui.main;

import app.main.FailedCardRestart;
import app.main.LoadStatusCards;

import c1.g_2;

import g1.n_2;
import g1.q;

import ru.taldebex.core.designsystem.components.card.AppCardKt;
import ru.taldebex.core.designsystem.components.card.AppCardStyle;

import u0.h1_2;
import u0.m_2;
import u0.p_2;

public final class MainLoadStatusKt {
    /**
     * In changed, each parameter has three bits: bits 1-2 for onRetry and bits 4-5 for modifier.
     * Bit 2 of defaults means modifier was omitted.
     */
    public static final void ProfileFailedCard(gf.a_2 onRetry, q modifier, m_2 composer, int changed, int defaults) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.T(-909302268);
        int dirty;
        // Compares onRetry only when the caller has not already said whether it changed. 4 marks
        // it changed and 2 marks it the same.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(onRetry) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            // An omitted modifier is marked so that it is never compared.
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        }
        q resolvedModifier;
        // Nothing changed since the last composition: skip the body.
        if ((dirty & 0x13) == 18 && composerImpl.x()) {
            composerImpl.L();
            resolvedModifier = modifier;
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = n_2.a;
            } else {
                resolvedModifier = modifier;
            }
            // The card fills the width and carries the PROFILE_FAILED tag. The content key
            // 1538003057 must stay stable across compositions.
            AppCardKt.AppCard_cf5BqRc(androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.d(resolvedModifier,
                    1.0F), MainTestTags.PROFILE_FAILED), null, 0L, g_2.b(1538003057, new LoadStatusCards(1, onRetry), composerImpl),
                    composerImpl, 3072, 6);
        }
        // The restart scope re-runs this function with the resolved modifier and the original
        // changed and defaults. The final 1 selects the profile variant.
        h1_2 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new FailedCardRestart(onRetry, resolvedModifier, changed, defaults, 1);
        }
    }

    /**
     * Same change tracking as ProfileFailedCard, but this one uses the Plain card style. The
     * restart and content use variant 0.
     */
    public static final void RefreshFailedCard(gf.a_2 onRetry, q modifier, m_2 composer, int changed, int defaults) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.T(-1085690350);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(onRetry) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        }
        q resolvedModifier;
        // Nothing changed since the last composition: skip the body.
        if ((dirty & 0x13) == 18 && composerImpl.x()) {
            composerImpl.L();
            resolvedModifier = modifier;
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = n_2.a;
            } else {
                resolvedModifier = modifier;
            }
            AppCardKt.AppCard_cf5BqRc(androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.d(resolvedModifier,
                    1.0F), MainTestTags.REFRESH_FAILED), AppCardStyle.Plain, 0L,
                    g_2.b(1361614975, new LoadStatusCards(0, onRetry), composerImpl), composerImpl, 3120, 4);
        }
        h1_2 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new FailedCardRestart(onRetry, resolvedModifier, changed, defaults, 0);
        }
    }
}
