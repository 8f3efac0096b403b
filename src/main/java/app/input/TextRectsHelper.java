/*
 * Adds to a CursorAnchorInfo builder one x1_2.p entry per layout line. The lines run from the one
 * that targetBounds.b maps to through the one that targetBounds.d maps to.
 */
package app.input;

import android.view.inputmethod.CursorAnchorInfo;

import app.viewparent.x1_2;

import o2.f0_2;
import o2.n_2;

public abstract class TextRectsHelper {
    // Adds the bounds of every line that the target bounds cover.
    public static final CursorAnchorInfo.Builder addTextRects(CursorAnchorInfo.Builder builder, f0_2 layout, m1.d_2 targetBounds) {
        if (targetBounds.e()) {
            return builder;
        }
        int line = layout.b.c(targetBounds.b);
        n_2 paragraphs = layout.b;
        int lastLine = paragraphs.c(targetBounds.d);
        if (line > lastLine) {
            return builder;
        }
        while (true) {
            x1_2.p(builder, layout.g(line), paragraphs.d(line), layout.h(line), paragraphs.b(line));
            if (line == lastLine) {
                return builder;
            }
            line++;
        }
    }
}
