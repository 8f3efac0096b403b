/*
 * Cancellation callback whose action depends on kind. Kind 0 treats target as an e0_2 and sends
 * h0_2.b to the e and f methods of its d object. Any other kind calls c(null) on target as an
 * r1_2.
 */
package app.input;

import android.os.CancellationSignal;

import app.ui.support.u0_2;

import m0.e0_2;

import o2.h0_2;

import zf.r1_2;

public final class CancelListener implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                e0_2 textInputSession = (e0_2) this.target;
                if (textInputSession != null) {
                    u0_2 currentInputConnection = textInputSession.d;
                    if (currentInputConnection != null) {
                        currentInputConnection.e(h0_2.b);
                    }
                    // d is read again after e returns, so f goes to whatever d holds at that point
                    // and is skipped if it has become null.
                    u0_2 currentInputConnection2 = textInputSession.d;
                    if (currentInputConnection2 != null) {
                        currentInputConnection2.f(h0_2.b);
                        break;
                    }
                }
                // A null target in kind 0 does nothing at all.
                break;
            default:
                ((r1_2) this.target).c(null);
                break;
        }
    }

    public CancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
