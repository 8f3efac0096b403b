/*
 * Composes the bubble of an incoming message. Invoke reads the bubble colors from the captured
 * BridatecColors, gets a shape for the item, builds a modifier from the content width and makes it
 * clickable when the item has a link. It then renders a ComposeSurface whose content is a
 * ChatContentLambda built from the item, style and formatted timestamp. A click passes the item's
 * link to $onOpenLink through a remembered ClickInvoker.
 */
package app.chat.attach2;

import androidx.compose.foundation.layout.d_2;

import app.chat.Theirs;
import app.chat.ui.ChatContentLambda;
import app.ui.compose3.ComposeSurface;
import bridatec.BridatecColors;
import composables.ComposableLambdas;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import modifiers.EmptyModifier;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposeScopeImpl;
import runtime.ComposeSlots;
import shapes.RoundedShape;

public final class ItemRowContent implements Function3 {
    public final BridatecColors $style;
    public final Theirs $item;
    public final float $contentWidth;
    public final String $contactLabel;
    public final Function1 $onOpenLink;
    public final String $formattedTimestamp;

    public ItemRowContent(BridatecColors style, Theirs item, float contentWidth, String contactLabel,
            Function1 onOpenLink, String formattedTimestamp) {
        this.$style = style;
        this.$item = item;
        this.$contentWidth = contentWidth;
        this.$contactLabel = contactLabel;
        this.$onOpenLink = onOpenLink;
        this.$formattedTimestamp = formattedTimestamp;
    }

    @Override
    public final Object invoke(Object value, Object contentReceiver, Object restartGroup) {
        Composer composer = (Composer) contentReceiver;
        final int intValue = (Integer) restartGroup;
        ComposeScopeImpl restartGroup2;
        // The third argument carries the change flags. When value & 0x11 equals 16 (bit 4 set, bit
        // 0 clear) and the composer reports skipping, the whole body is skipped; a value of 17 or
        // 0 composes it.
        if ((intValue & 0x11) == 16 && (restartGroup2 = (ComposeScopeImpl) composer).isSkipping()) {
            restartGroup2.skipToEnd();
        } else {
            BridatecColors style = this.$style;
            long background = style.bubbleBackground;
            long content = style.bubbleContent;
            Theirs item = this.$item;
            // The false argument and the item's lastInGroup flag select the shape, so the last
            // bubble of a group can get a different outline.
            RoundedShape shape = ChatComponentsKt.bubbleShape(false, item.lastInGroup, composer);
            Modifier modifier = d_2.p(EmptyModifier.INSTANCE, this.$contentWidth);
            String link = item.link;
            ComposeScopeImpl scope = (ComposeScopeImpl) composer;
            Function0 onClick;
            // Each branch opens and closes its own group, with different keys. This keeps the slot
            // holding the remembered click handler inside the linked group only, so it is never
            // read for items without a link.
            if (link == null) {
                scope.startGroup(-1813003885);
                scope.endGroup(false);
                onClick = null;
            } else {
                scope.startGroup(-1813003884);
                Function1 onOpenLink = this.$onOpenLink;
                boolean changed = scope.changed(onOpenLink) | scope.changed(link);
                Object remembered = scope.nextSlot();
                // A new ClickInvoker is built only when onOpenLink or link has changed, or when
                // the slot is still empty. Otherwise the stored instance is reused, so the click
                // handler stays the same object across recompositions.
                if (changed || remembered == ComposeSlots.EMPTY) {
                    remembered = new ClickInvoker(0, link, onOpenLink);
                    scope.updateSlot(remembered);
                }
                onClick = (Function0) remembered;
                scope.endGroup(false);
            }
            ComposeSurface.render(
                    ChatComponentsKt.clickableItem(modifier, this.$contactLabel, link, null, null, onClick, composer, 27648),
                    shape, background, content, 0.0F, 0.0F, null,
                    ComposableLambdas.create(1408402025,
                            new ChatContentLambda(item, style, this.$formattedTimestamp, 1), composer),
                    composer, 12582912, 112);
        }
        return Unit.INSTANCE;
    }
}
