/*
 * Attaches editor bounds info to a CursorAnchorInfo builder, using the same converted rectangle
 * for both the editor bounds and the handwriting bounds.
 */
package app.input;

import android.view.inputmethod.CursorAnchorInfo;

import n1.o0;

public abstract class EditorBoundsHelper {
    public static final CursorAnchorInfo.Builder withEditorBounds(CursorAnchorInfo.Builder builder, m1.d_2 bounds) {
        return builder.setEditorBoundsInfo(b.o_2.i().setEditorBounds(o0.w(bounds)).setHandwritingBounds(o0.w(bounds)).build());
    }
}
