package ru.taldebex.ui.recovery;

import app.actions.ScreenContentLambda;
import app.auth.ScreenLambda;

import composelambda.ComposeLambdaFactory;

import ru.taldebex.R;
import ru.taldebex.ui.auth.AuthScaffoldKt;

import resources.ComposeStringResources;

import runtime.ComposeRecomposer;
import runtime.ComposeScope;
import runtime.ComposeScopeUpdate;

public final class RecoveryScreenKt {
    public static final void RecoveryScreen(RecoveryUiState recoveryUiState, RecoveryActions recoveryActions, ComposeScope composer, int changedFlags) {
        ComposeScopeUpdate composerImpl = (ComposeScopeUpdate) composer;
        composerImpl.startRestartGroup(1580929912);
        int dirty = changedFlags;
        // Each parameter uses two bits: 4 means changed, 2 means unchanged. The composer is asked
        // only when the caller left both bits clear (mask 6).
        if ((changedFlags & 6) == 0) {
            dirty |= composerImpl.changed(recoveryUiState) ? 4 : 2;
        }
        // The same scheme for recoveryActions, using 32 for changed and 16 for unchanged (mask
        // 48).
        if ((changedFlags & 48) == 0) {
            dirty |= composerImpl.changed(recoveryActions) ? 32 : 16;
        }
        // Mask 19 covers both unchanged bits plus bit 1. The body is skipped only when the result
        // is 18 (2|16, both unchanged, bit 1 clear) and the composer allows skipping.
        if ((dirty & 19) != 18 || !composerImpl.getSkipping()) {
            AuthScaffoldKt.AuthPushedScreen(ComposeStringResources.stringResource(composerImpl, R.string.auth_recover_title), recoveryActions.getOnBack(), recoveryUiState.getLoading(), ComposeLambdaFactory.rememberComposableLambda(-599346389, new ScreenLambda(recoveryUiState, 6, recoveryActions), composerImpl), composerImpl, 3072);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ComposeRecomposer scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // On recomposition, this calls RecoveryScreen again with the same state, actions and
            // original changedFlags.
            scope.updateBlock = new ScreenContentLambda(changedFlags, 16, recoveryUiState, recoveryActions);
        }
    }
}
