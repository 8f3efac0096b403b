/*
 * Two-argument composable callback whose kind is fixed by constructor argument order: (String,
 * int) gives kind 0, which renders AuthScaffoldKt.AuthSubtitle, and (int, String) gives kind 1,
 * which renders an icon button. Kind 0 uses code as the caller's changed flags, while kind 1
 * passes code to f5_2.D. text becomes either the subtitle or an argument to
 * ComposeIconButtonHelper.render next to the painter.
 */
package ui.screens;

import com.google.android.gms.internal.measurement.f5_2;

import functions.Function2;

import lang.Unit;

import app.ui.compose3.ComposeIconButtonHelper;

import modifiers.ComposeEmptyModifier;

import painters.IconPainter;

import ru.taldebex.core.designsystem.components.button.AppButtonDefaults;
import ru.taldebex.ui.auth.AuthScaffoldKt;

import runtime.ComposeRecomposer;
import runtime.ComposeScope;
import runtime.ComposeUtils;

public final class AuthSubtitleLambda implements Function2 {
    public final int kind;

    public final int code;

    public final String text;

    public AuthSubtitleLambda(String str, int i) {
        this.kind = 0;
        this.text = str;
        this.code = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposeScope composeScope = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                // The low bit is ORed into the flags carried in code before they go through
                // updateChangedFlags.
                int changedFlags = ComposeUtils.updateChangedFlags(this.code | 1);
                AuthScaffoldKt.AuthSubtitle(this.text, composeScope, changedFlags);
                return Unit.INSTANCE;
            default:
                ComposeScope composeScope2 = (ComposeScope) obj;
                // The group is skipped only when the low two bits equal exactly 2 and the composer
                // is skipping; with 0, 1 or 3 the button is drawn.
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    ComposeRecomposer composeRecomposer = (ComposeRecomposer) composeScope2;
                    if (composeRecomposer.getSkipping()) {
                        composeRecomposer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                IconPainter painter = f5_2.D(this.code, 0, composeScope2);
                AppButtonDefaults appButtonDefaults = AppButtonDefaults.INSTANCE;
                ComposeIconButtonHelper.render(painter, this.text, androidx.compose.foundation.layout.d_2.k(ComposeEmptyModifier.INSTANCE, appButtonDefaults.getIconOnlySize_D9Ej5fM()), 0L, composeScope2, 384, 8);
                return Unit.INSTANCE;
        }
    }

    public AuthSubtitleLambda(int i, String str) {
        this.kind = 1;
        this.code = i;
        this.text = str;
    }
}
