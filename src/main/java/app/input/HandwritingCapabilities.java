/*
 * Declares in an EditorInfo which handwriting gestures the editor accepts. Seven gesture types are
 * listed in all, and the first four of them are also offered for preview.
 */
package app.input;

import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

public final class HandwritingCapabilities {
    public static final HandwritingCapabilities INSTANCE = new HandwritingCapabilities();

    public final void setHandwritingGestures(EditorInfo editorInfo) {
        editorInfo.setSupportedHandwritingGestures(b8.a_2.H(new Class[]{SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class, DeleteRangeGesture.class, JoinOrSplitGesture.class, InsertGesture.class, RemoveSpaceGesture.class}));
        // The preview setter takes a set, so te.l_2.m0 builds one here, while the gesture setter
        // above takes a list.
        editorInfo.setSupportedHandwritingGesturePreviews(te.l_2.m0(new Class[]{SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class, DeleteRangeGesture.class}));
    }
}
