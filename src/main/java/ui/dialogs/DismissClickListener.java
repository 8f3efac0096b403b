/*
 * Click listener that dismisses the clicked dialog, whatever button index it receives.
 */
package ui.dialogs;

import android.content.DialogInterface;

import ru.taldebex.ui.global.BaseFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseFragment.Companion companion = BaseFragment.Companion;
        dialogInterface.dismiss();
    }
}
