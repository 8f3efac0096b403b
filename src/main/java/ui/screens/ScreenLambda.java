/*
 * One Function2 class serving five composable callbacks, selected by kind. invoke casts subject,
 * handler and extra to the types that kind's composable needs. It then calls that composable with
 * the scope, the stored flag and the stored changed value with its low bit set. The first
 * constructor fixes kind 4 and the second fixes kind 1. The third takes kind as its last argument,
 * so its arguments must match that kind or the casts throw ClassCastException.
 */
package ui.screens;

import app.chat.attach2.ChatComponentsKt;

import functions.Function0;
import functions.Function2;
import functions.Function3;

import graphics.ContentPadding;

import lang.Unit;

import ru.taldebex.ui.auth.AuthScaffoldKt;
import ru.taldebex.ui.code.CodeInputFragment;
import ru.taldebex.ui.code.CodeInputSideEffect;
import ru.taldebex.ui.meters.MeterInputActions;
import ru.taldebex.ui.meters.MeterInputSheetKt;
import ru.taldebex.ui.meters.MeterInputState;
import ru.taldebex.ui.meters.MetersActions;
import ru.taldebex.ui.meters.MetersScreenKt;
import ru.taldebex.ui.meters.MetersUiState;

import runtime.ComposeScope;
import runtime.ComposeUtils;

public final class ScreenLambda implements Function2 {
    public final int kind;

    /**
     * Typed Object because its meaning depends on kind: subject is a String for kinds 0 and 4, a
     * CodeInputFragment for kind 1 and a MeterInputState for kind 2.
     */
    public final Object subject;

    public final Object handler;

    public final boolean flag;

    public final Object extra;
    public final int changed;

    /**
     * Builds the ChipButton callback: function0 becomes handler and function02 becomes extra, and
     * ChipButton receives them in that order after the flag.
     */
    public ScreenLambda(String str, boolean z, Function0 function0, Function0 function02, int i) {
        this.kind = 4;
        this.subject = str;
        this.flag = z;
        this.handler = function0;
        this.extra = function02;
        this.changed = i;
    }

    /**
     * Puts the side effect in extra and the callback in handler, matching the casts in case 1.
     */
    public ScreenLambda(CodeInputFragment codeInputFragment, CodeInputSideEffect codeInputSideEffect, boolean z, Function0 function0, int i) {
        this.kind = 1;
        this.subject = codeInputFragment;
        this.extra = codeInputSideEffect;
        this.flag = z;
        this.handler = function0;
        this.changed = i;
    }

    /**
     * Kind comes from i2. Kind 0 needs String, Function0 and Function3; kind 2 needs
     * MeterInputState, MeterInputActions and ContentPadding; kind 3 needs MetersUiState,
     * MetersActions and ContentPadding.
     */
    public ScreenLambda(Object obj, Object obj2, boolean z, Object obj3, int i, int i2) {
        this.kind = i2;
        this.subject = obj;
        this.handler = obj2;
        this.flag = z;
        this.extra = obj3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // AuthPushedScreen receives handler as its Function0 and extra as its Function3, with
            // the flag between them.
            case 0:
                String str = (String) this.subject;
                Function0 function0 = (Function0) this.handler;
                Function3 function3 = (Function3) this.extra;
                ComposeScope composeScope = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                boolean z = this.flag;
                AuthScaffoldKt.AuthPushedScreen(str, function0, z, function3, composeScope, changedFlags);
                return unit;
            case 1:
                CodeInputFragment codeInputFragment = (CodeInputFragment) this.subject;
                CodeInputSideEffect codeInputSideEffect = (CodeInputSideEffect) this.extra;
                Function0 function02 = (Function0) this.handler;
                ComposeScope composeScope2 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                CodeInputFragment.Companion companion = CodeInputFragment.Companion;
                int changedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                boolean z2 = this.flag;
                // Calls the instance method on the stored fragment, so for kind 1 subject must be
                // that fragment.
                codeInputFragment.HandleSideEffect(codeInputSideEffect, z2, function02, composeScope2, changedFlags2);
                return unit;
            case 2:
                MeterInputState meterInputState = (MeterInputState) this.subject;
                MeterInputActions meterInputActions = (MeterInputActions) this.handler;
                ContentPadding contentPadding = (ContentPadding) this.extra;
                ComposeScope composeScope3 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = ComposeUtils.updateChangedFlags(this.changed | 1);
                boolean z4 = this.flag;
                MeterInputSheetKt.MeterInputSheet(meterInputState, meterInputActions, z4, contentPadding, composeScope3, changedFlags3);
                return unit;
            case 3:
                MetersUiState metersUiState = (MetersUiState) this.subject;
                MetersActions metersActions = (MetersActions) this.handler;
                ContentPadding contentPadding2 = (ContentPadding) this.extra;
                ComposeScope composeScope4 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                int changedFlags4 = ComposeUtils.updateChangedFlags(this.changed | 1);
                boolean z5 = this.flag;
                MetersScreenKt.MetersScreen(metersUiState, metersActions, z5, contentPadding2, composeScope4, changedFlags4);
                return unit;
            // Handles kind 4 and any value outside 0 to 3, so an unknown kind still casts subject
            // to String and handler and extra to Function0.
            default:
                String str2 = (String) this.subject;
                Function0 function03 = (Function0) this.handler;
                Function0 function04 = (Function0) this.extra;
                ComposeScope composeScope5 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                int changedFlags5 = ComposeUtils.updateChangedFlags(this.changed | 1);
                boolean z6 = this.flag;
                ChatComponentsKt.ChipButton(str2, z6, function03, function04, composeScope5, changedFlags5);
                return unit;
        }
    }
}
