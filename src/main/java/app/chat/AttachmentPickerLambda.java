package app.chat;

import app.chat.ui.ClipboardController;

/**
 * Deferred call that renders an incoming message from the captured values. Both mode branches run
 * the same call, so any mode value behaves the same.
 */
public final class AttachmentPickerLambda implements kotlin.jvm.functions.Function2 {

    public final int mode;

    public final Theirs theirs;

    public final DateFormatter dateFormatter;

    public final float width;

    public final h6.f_2 attachmentPicker;

    public final ClipboardController clipboardController;

    public AttachmentPickerLambda(Theirs theirs,
            DateFormatter dateFormatter, float width, h6.f_2 attachmentPicker, ClipboardController clipboardController,
            int defaults, int mode) {
        this.mode = mode;
        this.theirs = theirs;
        this.dateFormatter = dateFormatter;
        this.width = width;
        this.attachmentPicker = attachmentPicker;
        this.clipboardController = clipboardController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        return e(composerArg, changedArg);
    }

    public final Object e(Object composerArg, Object changedArg) {
        // Both branches are identical. A new mode needs its own case here before it can behave
        // differently.
        switch (this.mode) {
            case 0: {
                u0.m_2 composer = (u0.m_2) composerArg;
                ((Integer) changedArg).getClass();
                Theirs theirs = this.theirs;
                DateFormatter dateFormatter = this.dateFormatter;
                float width = this.width;
                h6.f_2 attachmentPicker = this.attachmentPicker;
                ClipboardController clipboardController = this.clipboardController;
                // The incoming changed value is only cast to Integer and never passed on. The
                // value passed on comes from u0.d_2.V(1) instead.
                int updatedChanged = u0.d_2.V(1);
                ChatMessages.IncomingMessage(theirs, dateFormatter, width, attachmentPicker, clipboardController, composer, updatedChanged);
                // Every call returns the same shared kotlin.Unit.INSTANCE object.
                return kotlin.Unit.INSTANCE;
            }
            default: {
                u0.m_2 composer = (u0.m_2) composerArg;
                ((Integer) changedArg).getClass();
                Theirs theirs = this.theirs;
                DateFormatter dateFormatter = this.dateFormatter;
                float width = this.width;
                h6.f_2 attachmentPicker = this.attachmentPicker;
                ClipboardController clipboardController = this.clipboardController;
                int updatedChanged = u0.d_2.V(1);
                ChatMessages.IncomingMessage(theirs, dateFormatter, width, attachmentPicker, clipboardController, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
