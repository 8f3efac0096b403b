package ru.taldebex.ui.password;

import actions.CallbackLambda;
import app.actions.ScreenContentLambda;

import androidx.compose.foundation.layout.d_2;

import compose.ComposeLambdaFactory;

import app.ui.action.PasswordContent;

import app.main.ContentLambda;

import graphics.ComposeBlack;

import input.PasswordVisualTransformation;

import keyboard.KeyboardActions;
import keyboard.KeyboardOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import modifier.ComposeEmptyModifier;

import resources.ComposeStringResources;

import ru.taldebex.R;
import ru.taldebex.core.designsystem.components.input.AppTextFieldKt;
import ru.taldebex.core.designsystem.theme.AppTheme;
import ru.taldebex.ui.auth.AuthScaffoldKt;

import runtime.ComposeDefaults;
import runtime.ComposeRecomposer;
import runtime.ComposeScope;
import runtime.RecomposeScope;

import text.ScaledTextStyle;

public final class PasswordScreenKt {
    /**
     * $changed carries the caller's change bits, three per parameter: state uses bits 1-3 and
     * actions bits 4-6.
     */
    public static final void PasswordScreen(PasswordUiState state, PasswordActions actions, ComposeScope composer, final int $changed) {
        int i;
        ComposeRecomposer $composer = (ComposeRecomposer) composer;
        $composer.startRestartGroup(-76223642);
        int $dirty = $changed;
        // When the caller left the state bits empty, they are compared here: 4 marks changed and 2
        // marks unchanged.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changed(state) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            int i2 = $dirty;
            if ($composer.changed(actions)) {
                i = 32;
            } else {
                i = 16;
            }
            $dirty = i2 | i;
        }
        // Skip the content when the inputs are unchanged
        if (($dirty & 19) != 18 || !$composer.skipping()) {
            AuthScaffoldKt.AuthPushedScreen(ComposeStringResources.stringResource($composer, state.isRecovery() ? R.string.auth_new_password_recover_title : R.string.auth_new_password_title), actions.getOnBack(), state.getLoading(), ComposeLambdaFactory.rememberLambda(2038467353, new PasswordContent(actions, state), $composer), $composer, 3072);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On restart, this block re-invokes PasswordScreen with the same state, actions and
            // original $changed.
            endRestartGroup.block = new ScreenContentLambda($changed, 11, state, actions);
        }
    }

    /**
     * keyboardType and tag are never compared here, so their bits come only from the caller's
     * $changed.
     */
    public static final void passwordTextField(final String value, final Function1 onValueChange, final String label, final boolean enabled, final int keyboardType, final Function0 onDone, final String tag, ComposeScope $composer, final int $changed) {
        boolean zInvalid;
        ComposeRecomposer $composer2 = (ComposeRecomposer) $composer;
        $composer2.startRestartGroup(-1754445853);
        int $dirty = $changed | ($composer2.changed(value) ? 4 : 2) | ($composer2.changedInstance(onValueChange) ? 32 : 16) | ($composer2.changed(label) ? 256 : 128) | ($composer2.changed(enabled) ? 2048 : 1024);
        if (($changed & 196608) == 0) {
            $dirty |= $composer2.changedInstance(onDone) ? 131072 : 65536;
        }
        // 599187 is the force bit plus the unchanged bit of all seven parameters, and skipping
        // needs exactly 599186. For onDone, 65536 means unchanged and 131072 means changed.
        if (($dirty & 599187) != 599186 || !$composer2.skipping()) {
            ScaledTextStyle textStyle = AppTheme.INSTANCE.getTypography($composer2, AppTheme.$stable).getTitle3();
            KeyboardOptions keyboardOptions = new KeyboardOptions(0, 7, keyboardType, 115);
            // 458752 isolates onDone's three bits; 131072 there means onDone changed, so the
            // callback is rebuilt.
            if (($dirty & 458752) == 131072) {
                zInvalid = true;
            } else {
                zInvalid = false;
            }
            // The IME action callback is recreated only when onDone changed
            Object itRememberedValue = $composer2.rememberedValue();
            if (zInvalid || itRememberedValue == ComposeDefaults.EMPTY) {
                itRememberedValue = new CallbackLambda(22, onDone);
                $composer2.updateRememberedValue(itRememberedValue);
            }
            Function1 onDoneAction = (Function1) itRememberedValue;
            KeyboardActions keyboardActions = new KeyboardActions(onDoneAction, 62);
            PasswordVisualTransformation visualTransformation = new PasswordVisualTransformation();
            long color = ComposeBlack.BLACK;
            // The flags are remapped to AppTextField's slots. value and onValueChange stay in bits
            // 1-6. label moves up 3, from bits 7-9 to 10-12, and enabled moves up 9, from bits
            // 10-12 to 19-21, matching argument positions 3 and 6.
            AppTextFieldKt.AppTextField_LvTxjM4(value, onValueChange, androidx.compose.ui.platform.a_2.a(d_2.d(ComposeEmptyModifier.INSTANCE, 1.0f), tag), label, textStyle, 0, enabled, false, keyboardOptions, keyboardActions, visualTransformation, color, null, $composer2, $dirty & 126 | $dirty << 3 & 7168 | $dirty << 9 & 3670016, 48, 4256);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentLambda(value, onValueChange, label, enabled, keyboardType, onDone, tag, $changed);
        }
    }
}
