/*
 * Draws every receipt row of one year, with a divider between consecutive rows. Each row gets a
 * remembered click callback built from that row and the outer click handler, and each row item
 * receives the selected id unchanged. When the incoming flags masked by 17 equal 16 and x()
 * returns true, no rows are drawn and L is called instead.
 */
package app.main;

import ru.taldebex.core.designsystem.components.divider.AppDividerKt;
import ru.taldebex.core.designsystem.theme.AppSpacing;
import ru.taldebex.ui.main.MainReceiptsSheetsKt;
import ru.taldebex.ui.main.ReceiptRowUi;
import ru.taldebex.ui.main.ReceiptYearUi;

public final class ReceiptRowsContent2 implements gf.f_2 {
    public final ReceiptYearUi year;
    public final Long selectedId;
    public final gf.c_2 onReceiptClick;

    public ReceiptRowsContent2(ReceiptYearUi receiptYearUi, Long selectedId, gf.c_2 onReceiptClick) {
        this.year = receiptYearUi;
        this.selectedId = selectedId;
        this.onReceiptClick = onReceiptClick;
    }

    @Override
    public final Object d(Object scope, Object composerArg, Object changedArg) {
        u0.m_2 composer = (u0.m_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        ((b0.v_2) scope).getClass();
        // Skip when nothing changed and the composer allows skipping
        if ((intValue & 17) == 16 && ((u0.p_2) composer).x()) {
            ((u0.p_2) composer).L();
        } else {
            // index counts rows from 0 and advances after each row, so the first row sees 0 and
            // gets no divider.
            int index = 0;
            for (Object item : this.year.getRows()) {
                int i = index + 1;
                // index starts at 0 and only grows by one, so this branch is reached only if the
                // count overflows past Integer.MAX_VALUE.
                if (index < 0) {
                    b8.a_2.f0();
                    throw null;
                }
                ReceiptRowUi receiptRowUi = (ReceiptRowUi) item;
                u0.p_2 composerImpl = (u0.p_2) composer;
                // Divider between rows, none before the first one
                if (index > 0) {
                    // Both branches call R with different integer keys and then p(false), so the
                    // two cases pass different keys even when no divider is drawn.
                    composerImpl.R(497607057);
                    // Passes 0.5f and the 16 spacing value to the divider, with trailing flags 384
                    // and 9.
                    AppDividerKt.AppDivider_vlEVYhg(null, AppSpacing.INSTANCE.getSpace16_D9Ej5fM(), 0.5f, 0L, composerImpl, 384, 9);
                    composerImpl.p(false);
                } else {
                    composerImpl.R(-1763074732);
                    composerImpl.p(false);
                }
                gf.c_2 onClick = this.onReceiptClick;
                // The callback is rebuilt when the combined f and h result is true or G yields the
                // u0.l_2.a marker; otherwise the earlier DescriptorLazyInit is reused.
                boolean changedInputs = composerImpl.f(onClick) | composerImpl.h(receiptRowUi);
                Object remembered = composerImpl.G();
                if (changedInputs || remembered == u0.l_2.a) {
                    // Each callback captures the outer handler and this specific row, with code 0.
                    remembered = new DescriptorLazyInit(onClick, 0, receiptRowUi);
                    composerImpl.b0(remembered);
                }
                MainReceiptsSheetsKt.ReceiptRowItem(receiptRowUi, null, null, this.selectedId, (gf.a_2) remembered, null, composerImpl, 432, 32);
                index = i;
            }
        }
        return se.z_2.a;
    }
}
