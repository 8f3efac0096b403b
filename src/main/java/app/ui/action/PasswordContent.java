/*
 * Draws the new-password form in Compose from a PasswordUiState and PasswordActions. The outer
 * instance lays out a field group and a save button. For the group's content it creates a second
 * instance with the same state and actions, which draws the password field, a divider and the
 * repeat field. The actions' onPass and onPassRepeat callbacks are handed to the two fields.
 * Either branch may skip its work when Compose reports nothing to redo.
 */
package app.ui.action;

import layout.FieldGroupScope;

import composables.ComposeLambdaFactory;

import modifier.ComposeEmptyModifier;
import modifier.ComposeModifier;

import functions.Function0;
import functions.Function1;
import functions.Function3;

import app.minotro.DefaultValueProvider;

import app.lambdas.DispatchLambda;

import resources.ComposeStringResources;

import ru.taldebex.R;
import ru.taldebex.core.designsystem.components.button.AppButtonsKt;
import ru.taldebex.core.designsystem.components.divider.AppDividerKt;
import ru.taldebex.core.designsystem.components.input.AppTextFieldKt;
import ru.taldebex.ui.auth.AuthScaffoldKt;
import ru.taldebex.ui.password.PasswordActions;
import ru.taldebex.ui.password.PasswordScreenKt;
import ru.taldebex.ui.password.PasswordUiState;

import core.Unit;

import runtime.ComposeDefaults;
import runtime.ComposeRecomposer;
import runtime.ComposeScope;

// index 0 draws the field group with the save button, index 1 the two password fields inside it.
public final class PasswordContent implements Function3 {
    /**
     * The constructor's parameter order sets this value: (actions, state) gives 0 and (state,
     * actions) gives 1. invoke runs the fields branch for any value other than 0.
     */
    public final int index;
    public final PasswordActions actions;
    public final PasswordUiState state;


    public PasswordContent(PasswordActions passwordActions, PasswordUiState passwordUiState) {
        this.index = 0;
        this.actions = passwordActions;
        this.state = passwordUiState;
    }


    public PasswordContent(PasswordUiState passwordUiState, PasswordActions passwordActions) {
        this.index = 1;
        this.state = passwordUiState;
        this.actions = passwordActions;

    }
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (index) {
            case 0:
                FieldGroupScope AppFieldGroup = (FieldGroupScope) obj;
                ComposeScope composer = (ComposeScope) obj2;
                int changed = ((Number) obj3).intValue();

                // The group is skipped only when the changed bits under mask 17 equal 16 and the
                // composer says it may skip. For example, changed 16 gives 16 and can skip, while
                // changed 17 gives 17 and always draws.
                if ((changed & 17) == 16) {
                    ComposeRecomposer composerImpl2 = (ComposeRecomposer) composer;
                    if (composerImpl2.isSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposeEmptyModifier companion = ComposeEmptyModifier.INSTANCE;
                float f = 0;
                // This modifier chain uses the empty modifier, 1.0f, the auth form inset and 0. An
                // identical chain is built again for the button below, so the group and the button
                // get the same sizing arguments.
                ComposeModifier k = androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.d_2.d(companion, 1.0f), AuthScaffoldKt.getAuthFormInset(), f, 2);


                PasswordActions actions = this.actions;
                // The reversed argument order selects index 1, and the fixed key lets Compose keep
                // the inner lambda across recompositions.
                AppTextFieldKt.AppFieldGroup(k, ComposeLambdaFactory.composableLambda(-1712525297, new PasswordContent(this.state, actions), composer), composer, 54, 0);
                String submitText = ComposeStringResources.stringResource(composer, R.string.auth_new_password_submit);
                Function0 onSave = actions.getOnSave();
                PasswordUiState state = this.state;
                // The button's enabled flag comes from the state's own button flag, not from the
                // loading flag that the fields use.
                boolean buttonEnabled = state.getButtonEnabled();
                String testTag = "newPasswordSave";
                AppButtonsKt.AppButton(submitText, onSave, androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.d_2.d(companion, 1.0f), AuthScaffoldKt.getAuthFormInset(), f, 2), testTag), null, null, buttonEnabled, false, null, null, null, composer, 384, 984);

                return Unit.INSTANCE;

                default:
                    FieldGroupScope AppFieldGroup_1 = (FieldGroupScope) obj;
                    ComposeScope composer_1 = (ComposeScope) obj2;
                    int changed_1 = ((Number) obj3).intValue();
                    if ((changed_1 & 17) == 16) {
                        ComposeRecomposer composerImpl3 = (ComposeRecomposer) composer_1;
                        if (composerImpl3.isSkipping()) {
                            composerImpl3.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                    }




            String currentPass = this.state.getPass();
            Function1 onPass = this.actions.getOnPass();
            String pin = ComposeStringResources.stringResource(composer_1, R.string.auth_new_password_password);
            // Both fields are disabled while the state reports loading, and come back when it
            // clears.
            boolean enabled = !this.state.getLoading();
            ComposeRecomposer composerImpl4 = (ComposeRecomposer) composer_1;
            // On first composition rememberedValue returns ComposeDefaults.EMPTY. A
            // DefaultValueProvider(17) is then created once and stored, and later recompositions
            // reuse that same object as the field's Function0.
            Object remembered = composerImpl4.rememberedValue();
            Object obj4 = ComposeDefaults.EMPTY;
            if (remembered == obj4) {
                remembered = new DefaultValueProvider(17);
                composerImpl4.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            String str = "newPassword";
            PasswordScreenKt.passwordTextField(currentPass, onPass, pin, enabled, 6, function0, str, composer_1, 1794048);
            AppDividerKt.AppDivider_vlEVYhg(null, 0.0f, 0.0f, 0L, composer_1, 0, 15);


            String repeated = this.state.getPassRepeat();
            Function1 onPassRepeat = this.actions.getOnPassRepeat();
            String pin_repeated = ComposeStringResources.stringResource(composer_1, R.string.auth_new_password_repeat);

            boolean enabledRepeat = !this.state.getLoading();
            // The bitwise | runs both changed() calls every time, since each one records its
            // argument in the composer. A short-circuit || could leave the second comparison
            // unrecorded.
            boolean signInChanged = composerImpl4.changed(this.state) | composerImpl4.changed(this.actions);
            Object rememberedAction = composerImpl4.rememberedValue();
            // The dispatch lambda is rebuilt whenever state or actions differ from the last
            // composition, or on first composition, so it never captures a stale state or stale
            // actions.
            if (signInChanged || rememberedAction == obj4) {
                PasswordUiState currentState = this.state;
                PasswordActions currentActions = this.actions;
                rememberedAction = new DispatchLambda(currentState, 17, currentActions);
                composerImpl4.updateRememberedValue(rememberedAction);
            }
            String s32 = "newPasswordRepeat";
            Function0 onAction2 = (Function0) rememberedAction;
            PasswordScreenKt.passwordTextField(repeated, onPassRepeat, pin_repeated, enabledRepeat, 7, onAction2, s32, composer_1, 1597440);

                    return Unit.INSTANCE;

        }

    }
}
