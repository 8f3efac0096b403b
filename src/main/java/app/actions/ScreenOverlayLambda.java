/*
 * Holds a boolean and a callback and, on invoke, passes both to one of four composables chosen by
 * classId, with a flags value built from updateChangedFlags(1). The composer argument must be a
 * ComposeScope, and changedFlags is ignored.
 */
package app.actions;

import app.chat.attach2.SurveyComposablesKt;

import functions.Function0;
import functions.Function2;

import ru.taldebex.ui.addaccount.AddAccountScreenKt;
import ru.taldebex.ui.talranex.TalraNexScreenKt;
import ru.taldebex.ui.profile.ProfileScreenKt;

import runtime.ComposeScope;
import runtime.ComposeUtils;

import lang.Unit;

public final class ScreenOverlayLambda implements Function2 {
    public final int classId;
    public final boolean flag;
    public final Function0 callback;

    /**
     * i2 becomes classId; any value other than 0, 1 or 2 reaches ProfileScreenKt.defaultFlags in
     * the default branch.
     */
    public ScreenOverlayLambda(boolean z, Function0 function0, int i, int i2) {
        this.classId = i2;
        this.flag = z;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int i = this.classId;
        boolean z = this.flag;
        ComposeScope composeScope = (ComposeScope) composer;
        switch (i) {
            case 0:
                // No flags are captured here, so each branch passes the same value derived from
                // the constant 1.
                AddAccountScreenKt.AddAccountBody(z, this.callback, composeScope, ComposeUtils.updateChangedFlags(1));
                break;
            case 1:
                TalraNexScreenKt.RouteButton(z, this.callback, composeScope, ComposeUtils.updateChangedFlags(1));
                break;
            case 2:
                SurveyComposablesKt.SurveyToggle(z, this.callback, composeScope, ComposeUtils.updateChangedFlags(1));
                break;
            default:
                ProfileScreenKt.defaultFlags(z, this.callback, composeScope, ComposeUtils.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
