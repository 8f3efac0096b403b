/*
 * Builds receipt content inside a sheet scope. d keeps one ReceiptSelectAction for each pair of
 * onSelect and onDismiss across calls and passes it as the select callback. onRowClick and the
 * other values go straight to MainReceiptsSheetsKt.ReceiptsContent, and sheetScope is not read.
 */
package app.main;

import ru.taldebex.ui.main.MainReceiptsSheetsKt;
import ru.taldebex.ui.main.ReceiptRowUi;
import ru.taldebex.ui.main.ReceiptsUi;

// Calls ReceiptsContent with a remembered select action
public final class ReceiptsContent implements gf.f_2 {

    public final ReceiptsUi receiptsUi;

    public final Long accountId;

    public final long period;

    public final gf.c_2 onSelect;

    public final gf.a_2 onDismiss;

    public final gf.c_2 onRowClick;

    public ReceiptsContent(ReceiptsUi receiptsUi, Long l, long j, gf.c_2 function1, gf.a_2 function0, gf.c_2 function12) {
        this.receiptsUi = receiptsUi;
        this.accountId = l;
        this.period = j;
        this.onSelect = function1;
        this.onDismiss = function0;
        this.onRowClick = function12;
    }

    @Override
    public final Object d(Object sheetScope, Object composer, Object num) {
        ReceiptRowUi receiptRowUi = MainReceiptsSheetsKt.receiptRow;

        // Content is built unless (num & 17) == 16 and x() returns true; e.g. num 16 with x() true
        // only calls L(), while num 17 always builds.
        if ((((Integer) num) & 17) != 16 || !((u0.p_2) composer).x()) {
            u0.p_2 composeRecomposer = (u0.p_2) composer;
            boolean zChanged = composeRecomposer.f(this.onSelect);
            gf.c_2 function1 = this.onSelect;
            // Both f results are ORed, so a change reported for either callback rebuilds the
            // action.
            boolean zChanged2 = zChanged | composeRecomposer.f(this.onDismiss);
            gf.a_2 function0 = this.onDismiss;
            Object objRememberedValue = composeRecomposer.G();
            // A new action is made and stored with b0 only when a callback changed or G() returned
            // u0.l_2.a; otherwise the object from G() is reused.
            if (zChanged2 || objRememberedValue == u0.l_2.a) {
                objRememberedValue = new ReceiptSelectAction(function1, function0, 1);
                composeRecomposer.b0(objRememberedValue);
            }
            MainReceiptsSheetsKt.ReceiptsContent(this.receiptsUi, this.accountId, this.period, (gf.a_2) objRememberedValue, this.onRowClick, composeRecomposer, 0);
        } else {
            ((u0.p_2) composer).L();
        }
        return se.z_2.a;
    }
}
