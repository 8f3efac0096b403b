/*
 * Restart callback that redraws the app top bar with the title, modifier, action, subtitle,
 * navigation, colour, shape and content captured at construction. invoke takes the composer as its
 * first argument and forwards everything to AppTopBar_1YH7lEI. Only the first flag word is
 * adjusted; the second is passed through as stored.
 */
package app.ui.topbar;

import layout.Sender;

import modifier.ComposeModifier;

import functions.Function0;
import functions.Function2;
import functions.Function3;

import ru.taldebex.core.designsystem.components.appbar.AppTopBarKt;
import ru.taldebex.core.designsystem.components.appbar.AppTopBarNavigation;

import core.Unit;

import runtime.ComposeScope;
import runtime.ComposeUtils;

public final class AppTopBarContent implements Function2 {
    public final String title;
    public final ComposeModifier modifier;
    public final Function0 onAction;
    public final String subtitle;
    public final AppTopBarNavigation navigation;

    public final long backgroundColor;
    public final Sender shape;
    public final Function3 content;
    public final int changed;
    public final int changedFlags;

    public AppTopBarContent(String str, ComposeModifier modifier, Function0 href, String str2, AppTopBarNavigation appTopBarNavigation, long j, Sender sender, Function3 function3, int i, int i2) {
        this.title = str;
        this.modifier = modifier;
        this.onAction = href;
        this.subtitle = str2;
        this.navigation = appTopBarNavigation;

        this.backgroundColor = j;
        this.shape = sender;
        this.content = function3;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 is ORed in before ComposeUtils adjusts the flags; for example, a stored value of 6
        // becomes 7. The int argument read just above does not affect the result.
        int i = ComposeUtils.updateChangedFlags(this.changed | 1);
        AppTopBarKt.AppTopBar_1YH7lEI(this.title, this.modifier, this.onAction, this.subtitle, this.navigation, this.backgroundColor, this.shape, this.content, (ComposeScope) obj, i, this.changedFlags);
        return Unit.INSTANCE;
    }

}
