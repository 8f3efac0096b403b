/*
 * Holds one of two unrelated argument sets in shared fields, and the constructor used decides
 * which. The constructor that takes a receipt row sets variant 1, and e casts the fields back to a
 * row, index, title, ticket id and modifier to draw a receipt row item. The constructor that takes
 * an int first sets variant 0, and e treats the same fields as five more callbacks for the
 * quick-menu sheet. The roles of bitmask and flagBits swap between the two cases.
 */
package app.main;

import ru.taldebex.ui.main.MainQuickMenuKt;
import ru.taldebex.ui.main.MainReceiptsSheetsKt;
import ru.taldebex.ui.main.ReceiptRowUi;

public final class SheetContent implements gf.e_2 {
    public final int variant;
    public final int bitmask;
    public final gf.a_2 sheetContent;
    /**
     * The field names follow the receipt-row case; in the quick-menu case these five fields hold
     * gf.a_2 callbacks.
     */
    public final Object row;
    public final Object index;
    public final Object title;
    public final Object ticketId;
    public final Object payload;
    public final int flagBits;

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        int intValue;
        u0.m_2 composer = (u0.m_2) composerArg;
        ((Integer) changedArg).getClass();
        int variant = this.variant;
        gf.a_2 sheetContent = this.sheetContent;
        switch (variant) {
            case 0:
                // Bit 1 is set before calling V: flagBits 6 becomes 7, and flagBits 7 stays 7.
                intValue = u0.d_2.V(this.flagBits | 1);
                MainQuickMenuKt.QuickMenuSheet(this.bitmask, sheetContent, (gf.a_2) this.row, (gf.a_2) this.index, (gf.a_2) this.title, (gf.a_2) this.ticketId, (gf.a_2) this.payload, composer, intValue);
                return se.z_2.a;
            default:
                // Only the row constructor sets variant 1, so these fields hold the types it
                // received and the casts match.
                ReceiptRowUi receiptRowUi = (ReceiptRowUi) this.row;
                Integer rowIndex = (Integer) this.index;
                String rowTitle = (String) this.title;
                Long rowTicketId = (Long) this.ticketId;
                g1.q modifier = (g1.q) this.payload;
                intValue = u0.d_2.V(this.bitmask | 1);
                // Unlike the quick-menu branch, bitmask carries the ORed flags here and flagBits
                // is passed through untouched as the last argument.
                MainReceiptsSheetsKt.ReceiptRowItem(receiptRowUi, rowIndex, rowTitle, rowTicketId, sheetContent, modifier, composer, intValue, this.flagBits);
                return se.z_2.a;
        }
    }

    public SheetContent(ReceiptRowUi row, Integer index, String title, Long ticketId, gf.a_2 sheetContent, g1.q payload, int bitmask, int flagBits) {
        this.variant = 1;
        this.row = row;
        this.index = index;
        this.title = title;
        this.ticketId = ticketId;
        this.sheetContent = sheetContent;
        this.payload = payload;
        this.bitmask = bitmask;
        this.flagBits = flagBits;
    }

    public SheetContent(int bitmask, gf.a_2 sheetContent, gf.a_2 row, gf.a_2 index, gf.a_2 title, gf.a_2 ticketId, gf.a_2 payload, int flagBits) {
        this.variant = 0;
        this.bitmask = bitmask;
        this.sheetContent = sheetContent;
        this.row = row;
        this.index = index;
        this.title = title;
        this.ticketId = ticketId;
        this.payload = payload;
        this.flagBits = flagBits;
    }
}
