package ru.taldebex.ui.code;

import app.actions.ScreenContentLambda;
import app.auth.ScreenLambda;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import c1.g_2;

import ru.taldebex.ui.auth.AuthScaffoldKt;

import u0.h1_2;
import u0.m_2;
import u0.p_2;

public final class CodeInputScreenKt {
    public static final void CodeInputScreen(CodeInputUiState codeInputUiState, CodeInputActions codeInputActions, m_2 composeScope, int i) {
        p_2 composer = (p_2) composeScope;
        composer.T(267890448);
        int dirty;
        // Bits 0x6 describe codeInputUiState: 4 when it changed, 2 when equal. Bits 0x30 do the
        // same for the actions, with 32 or 16.
        if ((i & 6) == 0) {
            dirty = (composer.h(codeInputUiState) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // Skip the body when neither argument has changed.
        if ((((i & 0x30) == 0 ? dirty | (composer.f(codeInputActions) ? 32 : 16) : dirty) & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            // The title is resolved here from the local Context because the state holds a
            // TextResource, not a string.
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            AuthScaffoldKt.AuthPushedScreen(codeInputUiState.getTitle().resolve(context), codeInputActions.getOnBack(), codeInputUiState.getLoading(), g_2.b(-1912385853, new ScreenLambda(codeInputUiState, 1, codeInputActions), composer), composer, 3072);
        }
        // Re-run this screen when its recompose scope is invalidated.
        h1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ScreenContentLambda(i, 2, codeInputUiState, codeInputActions);
        }
        return;
    }
}
