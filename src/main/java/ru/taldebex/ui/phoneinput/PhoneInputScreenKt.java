package ru.taldebex.ui.phoneinput;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.actions.ScreenContentLambda;
import app.compose.ComposeRecomposer;
import app.compose.ComposeScope;
import app.compose.RecomposeScope;
import app.lambdas.ComposeLambdaFactory;
import app.main.ComposeScreenLambda;

import ru.taldebex.ui.auth.AuthScaffoldKt;

/**
 * Compose entry for the phone‑input screen; renders it inside the auth scaffold.
 */
public final class PhoneInputScreenKt {
    public static final void PhoneInputScreen(PhoneInputUiState state, PhoneInputActions actions, ComposeScope composer, int changed) {
        ComposeRecomposer composerImpl = (ComposeRecomposer) composer;
        composerImpl.startRestartGroup(-5517725);
        int dirty;
        // If the caller left state's change bits unset, ask the composer: 4 marks it changed and 2
        // marks it the same.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 0x13 keeps the force bit and the "same" bits of both parameters. For example, dirty
        // 2|16 = 18 means state and actions are both unchanged, so the body is skipped.
        if ((((changed & 0x30) == 0 ? dirty | (composerImpl.changedInstance(actions) ? 32 : 16) : dirty) & 0x13) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The title is resolved against the current context on every run that is not skipped.
            AuthScaffoldKt.AuthPushedScreen(state.getTitle().resolve(context), actions.getOnBack(), state.getLoading(),
                    ComposeLambdaFactory.rememberComposableLambda(-756700586, new ComposeScreenLambda(state, context, actions, 2), composerImpl), composerImpl, 3072);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Restarts this composable on recomposition.
            scope.block = new ScreenContentLambda(changed, 14, state, actions);
        }
    }
}
