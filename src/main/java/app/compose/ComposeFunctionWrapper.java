/*
 * Wraps one of two composable calls as a two-argument function. invoke takes a composition scope
 * and an Integer, then passes the stored flag, content, changed bits and default mask to AppTheme
 * when kind is 0, or to BlockingLoader for any other kind, and returns Unit.
 */
package app.compose;

import common.Unit;

import functions.Function2;

import ru.taldebex.core.designsystem.components.state.LoadersKt;
import ru.taldebex.core.designsystem.theme.ThemeKt;

import runtime.ComposeScope;
import runtime.ComposeUtils;

import ui.ComposeModifier;

// Class is not mutable
public final class ComposeFunctionWrapper implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Object content;
    public final int changed;
    public final int defaultMask;

    /**
     * kind comes last in the argument list, although it is the first field.
     */
    public ComposeFunctionWrapper(boolean flag, Object content, int changed, int defaultMask, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.content = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ((Integer) obj2).getClass();
                Function2 function2 = (Function2) content;
                ThemeKt.AppTheme(flag, function2, (ComposeScope) obj, ComposeUtils.updateChangedFlags(changed | 1), defaultMask);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                LoadersKt.BlockingLoader(flag, (ComposeModifier) content, (ComposeScope) obj, ComposeUtils.updateChangedFlags(changed | 1), defaultMask);
                return Unit.INSTANCE;
        }
    }
}
