/*
 * Wraps one of eighteen screen or component composables as a Function2 so it can be invoked later
 * with a composer. A constructor captures two objects, changed flags and a case number; invoke
 * casts the captures to the types that case expects and calls its target once with the flags. The
 * captured objects are typed only at invoke time, so passing the wrong kind for a case fails with
 * ClassCastException then, not at construction.
 */
package app.actions;

import modifier.ComposeModifier;

import graphics.ComposeShape;

import app.chat.ChatMessages;

import app.chat.attach2.SurveyComposablesKt;

import content.SurveyCardContent;

import functions.Function0;
import functions.Function2;

import ru.taldebex.core.designsystem.catalog.CatalogOverlay;
import ru.taldebex.core.designsystem.catalog.CatalogOverlaysKt;
import ru.taldebex.core.designsystem.catalog.MinoTroKt;
import ru.taldebex.core.designsystem.components.appbar.AppTopBarKt;
import ru.taldebex.core.designsystem.components.appbar.AppTopBarNavigation;
import ru.taldebex.ui.addaccount.AddAccountActions;
import ru.taldebex.ui.addaccount.AddAccountScreenKt;
import ru.taldebex.ui.addaccount.AddAccountUiState;
import ru.taldebex.ui.authlaunch.AuthLaunchActions;
import ru.taldebex.ui.authlaunch.AuthLaunchScreenKt;
import ru.taldebex.ui.authlaunch.AuthLaunchUiState;
import ru.taldebex.ui.code.CodeInputActions;
import ru.taldebex.ui.code.CodeInputScreenKt;
import ru.taldebex.ui.code.CodeInputUiState;
import ru.taldebex.ui.main.MainActions;
import ru.taldebex.ui.main.MainFragment;
import ru.taldebex.ui.main.MainScreenKt;
import ru.taldebex.ui.main.MainUiState;
import ru.taldebex.ui.meters.MeterItem;
import ru.taldebex.ui.meters.MeterPhotoOverlayKt;
import ru.taldebex.ui.meters.MetersScreenKt;
import ru.taldebex.ui.onboarding.OnboardingActions;
import ru.taldebex.ui.onboarding.OnboardingScreenKt;
import ru.taldebex.ui.onboarding.OnboardingUiState;
import ru.taldebex.ui.password.PasswordActions;
import ru.taldebex.ui.password.PasswordScreenKt;
import ru.taldebex.ui.password.PasswordUiState;
import ru.taldebex.ui.phoneinput.PhoneInputActions;
import ru.taldebex.ui.phoneinput.PhoneInputScreenKt;
import ru.taldebex.ui.phoneinput.PhoneInputUiState;
import ru.taldebex.ui.receipt.ReceiptSettingsScreenKt;
import ru.taldebex.ui.receipt.ReceiptSettingsUiState;
import ru.taldebex.ui.recovery.RecoveryActions;
import ru.taldebex.ui.recovery.RecoveryScreenKt;
import ru.taldebex.ui.recovery.RecoveryUiState;
import ru.taldebex.ui.sortaccounts.SortAccountsActions;
import ru.taldebex.ui.sortaccounts.SortAccountsScreenKt;
import ru.taldebex.ui.sortaccounts.SortAccountsUiState;

import runtime.ComposeScope;
import runtime.ComposeUtils;

import lang.Unit;

public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the switch branch; any value outside 0 to 16, negative values included, falls
     * through to SortAccountsScreen.
     */
    public final int classId;
    /**
     * Changed flags captured at construction; invoke forwards these instead of its own
     * changedFlags argument.
     */
    public final int changed;
    public final Object first;
    public final Object second;
    /**
     * Defaults mask read only by case 12; the general four-argument constructor leaves it at 0.
     */
    private int defaults;

    /**
     * Argument order differs from the fields: the changed flags come first and the case number
     * second, so new ScreenContentLambda(0x30, 4, state, actions) later renders MainScreen with
     * 0x31 passed to updateChangedFlags.
     */
    public ScreenContentLambda(int i, int i2, Object obj, Object obj2) {
        this.classId = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    /**
     * Always selects case 12. The int parameter i is stored as the defaults mask.
     */
    public ScreenContentLambda(int changed, int i, ComposeModifier modifier, Function0 function0) {
        this.classId = 12;
        this.changed = changed;
        this.defaults = i;
        this.first = modifier;
        this.second = function0;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        // Every case passes these captured flags on with bit 0 set, so the callee never
        // sees bit 0 clear.
        int flags = this.changed;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                // Screen cases like this one pair a UI state in first with its actions object in
                // second.
                AddAccountScreenKt.AddAccountScreen((AddAccountUiState) first, (AddAccountActions) second, (ComposeScope) composer, ComposeUtils.updateChangedFlags(flags | 1));
                return unit;
            case 1:
                AuthLaunchScreenKt.AuthLaunchScreen((AuthLaunchUiState) first, (AuthLaunchActions) second, (ComposeScope) composer, ComposeUtils.updateChangedFlags(flags | 1));
                return unit;
            case 2:
                CodeInputScreenKt.CodeInputScreen((CodeInputUiState) first, (CodeInputActions) second, (ComposeScope) composer, ComposeUtils.updateChangedFlags(flags | 1));
                return unit;
            case 3:
                ((MainFragment) first).showSheets((MainUiState) second, (ComposeScope) composer, ComposeUtils.updateChangedFlags(flags | 1));
                return unit;
            case 4:
                MainScreenKt.MainScreen((MainUiState) first, (MainActions) second, (ComposeScope) composer, ComposeUtils.updateChangedFlags(flags | 1));
                return unit;
            case 5:
                // Case 5 expects a ComposeShape in first and a plain Function0 in second.
                MeterPhotoOverlayKt.MeterPhotoOverlay((ComposeShape) first, (Function0) second, (ComposeScope) composer, ComposeUtils.updateChangedFlags(flags | 1));
                return unit;
            case 6:
                MetersScreenKt.MeterCard((MeterItem) first, (Function0) second, (ComposeScope) composer, ComposeUtils.updateChangedFlags(flags | 1));
                return unit;
            case 7:
                CatalogOverlaysKt.CatalogOverlayHost((CatalogOverlay) first, (Function0) second, (ComposeScope) composer, ComposeUtils.updateChangedFlags(flags | 1));
                return unit;
            case 8:
                // Case 8 passes a plain String and a nested Function2 as its second argument.
                MinoTroKt.CatalogSection((String) first, (Function2) second, (ComposeScope) composer, ComposeUtils.updateChangedFlags(flags | 1));
                return unit;
            case 9:
                OnboardingScreenKt.OnboardingScreen((OnboardingUiState) first, (OnboardingActions) second, (ComposeScope) composer, ComposeUtils.updateChangedFlags(flags | 1));
                return unit;
            case 10:
                AppTopBarKt.NavigationButton((AppTopBarNavigation) first, (Function0) second, (ComposeScope) composer, ComposeUtils.updateChangedFlags(flags | 1));
                return unit;
            case 11:
                PasswordScreenKt.PasswordScreen((PasswordUiState) first, (PasswordActions) second, (ComposeScope) composer, ComposeUtils.updateChangedFlags(flags | 1));
                return unit;
            // Unlike the other cases, first and second are passed in swapped order here, and the
            // stored defaults mask follows the changed flags.
            case 12:
                ChatMessages.NewMessagesButton((Function0) second, (ComposeModifier) first, (ComposeScope) composer, ComposeUtils.updateChangedFlags(flags | 1), this.defaults);
                return unit;
            case 13:
                // Case 13 keeps modifier-first order, unlike case 12, although both capture a
                // ComposeModifier in first.
                SurveyComposablesKt.SurveyCard((ComposeModifier) first, (SurveyCardContent) second, (ComposeScope) composer, ComposeUtils.updateChangedFlags(flags | 1));
                return unit;
            case 14:
                PhoneInputScreenKt.PhoneInputScreen((PhoneInputUiState) first, (PhoneInputActions) second, (ComposeScope) composer, ComposeUtils.updateChangedFlags(flags | 1));
                return unit;
            case 15:
                ReceiptSettingsScreenKt.PrimaryActionButton((ReceiptSettingsUiState) first, (Function0) second, (ComposeScope) composer, ComposeUtils.updateChangedFlags(flags | 1));
                return unit;
            case 16:
                RecoveryScreenKt.RecoveryScreen((RecoveryUiState) first, (RecoveryActions) second, (ComposeScope) composer, ComposeUtils.updateChangedFlags(flags | 1));
                return unit;
            default:
                // Reached for classId 17 and for any other value not matched above.
                SortAccountsScreenKt.SortAccountsScreen((SortAccountsUiState) first, (SortAccountsActions) second, (ComposeScope) composer, ComposeUtils.updateChangedFlags(flags | 1));
                return unit;
        }
    }
}
