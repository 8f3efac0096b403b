/*
 * Every kind branch does the same thing: it reads MainReceiptsSheetsKt.receiptRow, then hands item
 * to onSelect, so kind does not change the result.
 */
package app.main;

import ru.taldebex.ui.main.MainReceiptsSheetsKt;
import ru.taldebex.ui.main.ReceiptRowUi;

// Hands the stored action to the select callback
public final class ReceiptSelectAction implements gf.a_2 {

    public final int kind;

    public final gf.c_2 onSelect;

    public final gf.a_2 item;

    public ReceiptSelectAction(gf.c_2 function1, gf.a_2 function0, int i) {
        this.kind = i;
        this.onSelect = function1;
        this.item = function0;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        se.z_2 unit = se.z_2.a;
        gf.a_2 function0 = this.item;
        gf.c_2 function1 = this.onSelect;
        switch (i) {
            case 0: {
                ReceiptRowUi receiptRowUi = MainReceiptsSheetsKt.receiptRow;
                // item is passed to onSelect without being invoked, and onSelect alone decides
                // whether and when it runs; ReceiptsContent builds this action with kind 1 and
                // onDismiss as item.
                function1.invoke(function0);
                return unit;
            }
            case 1: {
                ReceiptRowUi receiptRowUi = MainReceiptsSheetsKt.receiptRow;
                function1.invoke(function0);
                return unit;
            }
            default: {
                ReceiptRowUi receiptRowUi = MainReceiptsSheetsKt.receiptRow;
                function1.invoke(function0);
                return unit;
            }
        }
    }
}
