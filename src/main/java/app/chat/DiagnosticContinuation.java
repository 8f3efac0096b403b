package app.chat;

import java.util.Set;

import app.chat.ui.ClipboardController;

/**
 * Lazy list content: an optional typing row first, then one row per chat item.
 */
public final class DiagnosticContinuation implements kotlin.jvm.functions.Function1 {

    public final ChatUiState uiState;

    public final kotlinx.collections.immutable.ImmutableList items;

    public final DateFormatter dateFormatter;

    public final float width;

    public final h6.f_2 attachmentPicker;

    public final ClipboardController clipboardController;

    public final Set targetIds;

    public DiagnosticContinuation(ChatUiState uiState, kotlinx.collections.immutable.ImmutableList items,
            DateFormatter dateFormatter, float width, h6.f_2 attachmentPicker,
            ClipboardController clipboardController, Set targetIds) {
        this.uiState = uiState;
        this.items = items;
        this.dateFormatter = dateFormatter;
        this.width = width;
        this.attachmentPicker = attachmentPicker;
        this.clipboardController = clipboardController;
        this.targetIds = targetIds;
    }

    @Override
    public final Object invoke(Object obj) {
        c0.z_2 listScope = (c0.z_2) obj;
        listScope.getClass();
        ChatUiState uiState = this.uiState;
        // The typing row is added only while uiState.typing is set.
        if (uiState.typing) {
            c1.b_2 typingIndicator = ChatListItems.typingIndicator;
            ((c0.l_2) listScope).l("typing", "typing", typingIndicator);
        }
        lk.c_2 keyOf = new lk.c_2(18);
        lk.c_2 contentTypeOf = new lk.c_2(19);
        kotlinx.collections.immutable.ImmutableList items = this.items;
        // Size is read through te.a_2, so items must be a te.a_2.
        int size = ((te.a_2) items).b();

        // The key and content type lambdas read the same items as the rows, so all three stay in
        // step.
        b0.x1_2 keyLambda = new b0.x1_2(keyOf, 27, items);
        b0.x1_2 contentTypeLambda = new b0.x1_2(contentTypeOf, 28, items);
        MessageRow row = new MessageRow(items, this.dateFormatter, this.width, this.attachmentPicker,
                this.clipboardController, this.targetIds, uiState);
        c1.b_2 content = new c1.b_2(-632812321, row, true);
        ((c0.l_2) listScope).m(
                size, keyLambda, contentTypeLambda, content
        );
        return kotlin.Unit.INSTANCE;
    }
}
