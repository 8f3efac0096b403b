/*
 * Holds eight inputs of MainReceiptsSheetsKt.ReceiptsSheets plus changedFlags and passes them,
 * with the composer, on every e call; nothing is computed except the flags.
 */
package app.main;

import ru.taldebex.ui.main.MainReceiptsSheetsKt;
import ru.taldebex.ui.main.ReceiptsSheet;
import ru.taldebex.ui.main.ReceiptsUi;

// Invokes ReceiptsSheets
public final class ReceiptsSheetsContent implements gf.e_2 {

    public final ReceiptsUi receiptsUi;

    public final ReceiptsSheet receiptsSheet;

    /**
     * Boxed Long, passed on as is, so null reaches ReceiptsSheets unchanged.
     */
    public final Long accountId;

    public final long period;

    public final gf.a_2 onShow;

    public final gf.a_2 onHide;

    public final gf.a_2 onDismiss;

    public final gf.c_2 onSelect;

    public final int changedFlags;

    public ReceiptsSheetsContent(ReceiptsUi receiptsUi, ReceiptsSheet receiptsSheet, Long l, long j, gf.a_2 function0, gf.a_2 function02, gf.a_2 function03, gf.c_2 function1, int i) {
        this.receiptsUi = receiptsUi;
        this.receiptsSheet = receiptsSheet;
        this.accountId = l;
        this.period = j;
        this.onShow = function0;
        this.onHide = function02;
        this.onDismiss = function03;
        this.onSelect = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object e(Object composer, Object num) {
        // num is not read; the flags come only from changedFlags with its low bit set, e.g. 8
        // gives 9, and then pass through u0.d_2.V.
        MainReceiptsSheetsKt.ReceiptsSheets(this.receiptsUi, this.receiptsSheet, this.accountId, this.period, this.onShow, this.onHide, this.onDismiss, this.onSelect, (u0.m_2) composer, u0.d_2.V(this.changedFlags | 1));
        return se.z_2.a;
    }
}
