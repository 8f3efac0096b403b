/*
 * Dialog button listener for MessageDialogFragment: classId 0 reports a positive click, any other
 * id a negative one. Both branches first dismiss the dialog with state loss allowed, then pass the
 * dialog's tag to its listener. The tag is read through dialogTagDelegate with
 * delegatedProperties[0].
 */
package ui.dialogs;

import android.content.DialogInterface;

import ru.taldebex.ui.global.MessageDialogFragment;

public final class MessageDialogButtonListener implements DialogInterface.OnClickListener {
    public final MessageDialogFragment $dialog;
    public final int classId;

    public MessageDialogButtonListener(MessageDialogFragment messageDialogFragment, int i) {
        this.classId = i;
        this.$dialog = messageDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.classId) {
            case 0: {
                MessageDialogFragment.Companion companion = MessageDialogFragment.Companion;
                // The dismissal is requested before the listener runs, so the listener sees a
                // dialog already being closed. Allowing state loss keeps this from failing after
                // the fragment's state has been saved.
                this.$dialog.dismissAllowingStateLoss();
                this.$dialog.getListener().dialogPositiveClicked((String) this.$dialog.dialogTagDelegate.getValue(this.$dialog, MessageDialogFragment.delegatedProperties[0]));
                return;
            }
            default: {
                MessageDialogFragment.Companion companion = MessageDialogFragment.Companion;
                this.$dialog.dismissAllowingStateLoss();
                this.$dialog.getListener().dialogNegativeClicked((String) this.$dialog.dialogTagDelegate.getValue(this.$dialog, MessageDialogFragment.delegatedProperties[0]));
                return;
            }
        }
    }
}
