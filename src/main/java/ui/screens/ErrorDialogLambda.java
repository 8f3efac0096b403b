/*
 * Composable callback that draws one of two text-and-action components: kind 0 draws
 * AuthScaffoldKt.AuthErrorDialog and any other kind draws ProfileScreenKt.ProfileAction, each with
 * the stored text, action and flags.
 */
package ui.screens;

import functions.Function0;
import functions.Function2;

import lang.Unit;

import ru.taldebex.ui.auth.AuthScaffoldKt;
import ru.taldebex.ui.profile.ProfileScreenKt;

import runtime.ComposeScope;
import runtime.ComposeUtils;

public final class ErrorDialogLambda implements Function2 {
    public final int kind;

    public final String text;

    public final Function0 action;

    public final int changed;

    public ErrorDialogLambda(String str, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.action = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        Integer integer = (Integer) obj2;
        // The Integer argument is only dereferenced, so a null one throws; both branches OR the
        // low bit into the stored flags before updateChangedFlags.
        switch (this.kind) {
            case 0:
                integer.getClass();
                int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                AuthScaffoldKt.AuthErrorDialog(this.text, this.action, composeScope, changedFlags);
                break;
            default:
                integer.intValue();
                int changedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                ProfileScreenKt.ProfileAction(this.text, this.action, composeScope, changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
