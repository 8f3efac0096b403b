/*
 * Replays the stored arguments of MainReceiptsSheetsKt.ReceiptsContent on every e call, leaving
 * num unread.
 */
package app.main;

import ru.taldebex.ui.main.MainReceiptsSheetsKt;
import ru.taldebex.ui.main.ReceiptsUi;

// Invokes ReceiptsContent
public final class ReceiptRowsContent implements gf.e_2 {

    public final ReceiptsUi receiptsUi;

    /**
     * Boxed Long, passed through as is, null included.
     */
    public final Long accountId;

    public final long period;

    public final gf.a_2 onSelect;

    public final gf.c_2 onRowClick;

    public final int changedFlags;

    public ReceiptRowsContent(ReceiptsUi receiptsUi, Long l, long j, gf.a_2 function0, gf.c_2 function1, int i) {
        this.receiptsUi = receiptsUi;
        this.accountId = l;
        this.period = j;
        this.onSelect = function0;
        this.onRowClick = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object e(Object composer, Object num) {
        // The same stored flags are used on every call, with the low bit forced on: 6 becomes 7,
        // and 7 stays 7.
        MainReceiptsSheetsKt.ReceiptsContent(this.receiptsUi, this.accountId, this.period, this.onSelect, this.onRowClick, (u0.m_2) composer, u0.d_2.V(this.changedFlags | 1));
        return se.z_2.a;
    }
}
