/*
 * Two-argument lambda that calls one of two screen functions with captured arguments. The first
 * constructor sets classId 0 and calls DiagnosticsReportDialogs with two a_2 callbacks. The second
 * sets classId 1 and calls OfficeRow with an OfficeItem and a c_2 callback. $subject and $callback
 * are shared by both forms and cast back per classId.
 */
package ui.dialogs;

import gf.a_2;
import gf.c_2;
import gf.e_2;

import ru.taldebex.ui.global.ReportDialogsKt;
import ru.taldebex.ui.talranex.OfficeItem;
import ru.taldebex.ui.talranex.TalraNexScreenKt;

import se.z_2;

import u0.m_2;

public final class ScreenContentLambda implements e_2 {
    public final Object $subject;
    public final boolean $enabled;
    public final se.d_2 $callback;
    public final int classId;
    public final boolean $useMainStyle;
    public final int $r$updateChangedFlags;

    /**
     * In this form $subject holds the first a_2 and $callback the second.
     */
    public ScreenContentLambda(boolean z, boolean z2, a_2 function0, a_2 function02, int i) {
        this.classId = 0;
        this.$useMainStyle = z;
        this.$enabled = z2;
        this.$subject = function0;
        this.$callback = function02;
        this.$r$updateChangedFlags = i;
    }

    public ScreenContentLambda(OfficeItem officeItem, boolean z, boolean z2, c_2 function1, int i) {
        this.classId = 1;
        this.$subject = officeItem;
        this.$useMainStyle = z;
        this.$enabled = z2;
        this.$callback = function1;
        this.$r$updateChangedFlags = i;
    }

    @Override
    public final Object e(Object obj, Object data) {
        switch (this.classId) {
            case 0:
                ((Integer) data).intValue();
                // Bit 1 is set in $r$updateChangedFlags before u0.d_2.V, so 4 becomes 5 and 5
                // stays 5.
                ReportDialogsKt.DiagnosticsReportDialogs(this.$useMainStyle, this.$enabled, (a_2) this.$subject, (a_2) this.$callback, (m_2) obj, u0.d_2.V(this.$r$updateChangedFlags | 1));
                break;
            default:
                ((Integer) data).intValue();
                TalraNexScreenKt.OfficeRow((OfficeItem) this.$subject, this.$useMainStyle, this.$enabled, (c_2) this.$callback, (m_2) obj, u0.d_2.V(this.$r$updateChangedFlags | 1));
                break;
        }
        // Both branches return z_2.a.
        return z_2.a;
    }
}
