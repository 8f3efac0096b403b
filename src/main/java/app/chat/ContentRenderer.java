/*
 * Captures the arguments ChatMessages.renderMessage needs for one chat item and calls it when
 * invoked with a composer, so the rendering can be passed around as a two-argument function.
 */
package app.chat;

import app.chat.ui.ClipboardController;
import collections.SurveyList;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;
import kotlin.Unit;
import theme.ColorPalette;

import java.util.Set;

public final class ContentRenderer implements Function2 {

    public final ChatItem item;

    public final DateFormatter dateFormatter;
    public final float fraction;

    public final ColorPalette palette;

    /**
     * Despite its name this holds the ClipboardController, passed on as renderMessage's fifth
     * argument.
     */
    public final ClipboardController header;
    public final Set selected;

    public final SurveyList overrides;
    public ContentRenderer(ChatItem chatItem, DateFormatter dateFormatter, float f, ColorPalette colorPalette, ClipboardController clipboardController, Set set, SurveyList surveyList, int i) {
        this.item = chatItem;
        this.dateFormatter = dateFormatter;
        this.fraction = f;
        this.palette = colorPalette;
        this.header = clipboardController;
        this.selected = set;
        this.overrides = surveyList;
    }
    
    @Override
    public final Object invoke(Object scope, Object changed) {
        Composer composeScope = (Composer) scope;
        ((Integer) changed).getClass();
        int flags = ComposeUtils.updateChangedFlags(1);
        ChatMessages.renderMessage(this.item, this.dateFormatter, this.fraction, this.palette, this.header, this.selected, this.overrides, composeScope, flags);
        return Unit.INSTANCE;
    }
}
