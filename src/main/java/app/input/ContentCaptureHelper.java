/*
 * Pairs a View with one of two session objects, chosen by the constructor used.
 * getInputMethodManager expects the value built by the one-argument constructor. getAutofillId
 * expects the ContentCaptureSession passed to the two-argument one.
 */
package app.input;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.u0_2;

import com.google.android.gms.internal.measurement.f5_2;

import java.util.Objects;

public final class ContentCaptureHelper {
    // holds either a lazy InputMethodManager or a ContentCaptureSession, depending on the constructor
    public final Object session;
    public final View view;

    public ContentCaptureHelper(View view) {
        this.view = view;
        u0_2 initializer = new u0_2(24, this);
        this.session = se.a_2.c(se.i.NONE, initializer);
    }

    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((se.h_2) this.session).getValue();
    }

    public AutofillId getAutofillId(long id) {
        // Below API 29 there is no ContentCaptureSession to ask, so null is returned.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession contentCaptureSession = (ContentCaptureSession) this.session;
            j2.a_2 autofillIdHolder = f5_2.l(this.view);
            // When f5_2.l yields nothing for the view, this throws NullPointerException instead of
            // passing null on.
            Objects.requireNonNull(autofillIdHolder);
            return j2.c_2.a(contentCaptureSession, (AutofillId) autofillIdHolder.a, id);
        }
        return null;
    }

    public ContentCaptureHelper(ContentCaptureSession contentCaptureSession, View view) {
        this.session = contentCaptureSession;
        this.view = view;
    }
}
