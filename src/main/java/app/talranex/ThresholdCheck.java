package app.talranex;

import app.ui.actions.j0_2;
import app.ui.actions.x_2;
import app.ui.actions.y_2;

import java.util.List;

/**
 * Kind 0 yields the item count m; any other kind yields whether the list is near its end.
 */
public final class ThresholdCheck implements gf.a_2 {
    public final int kind;
    public final j0_2 state;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                x_2 lazyItems = this.state.j();
                return lazyItems.m;
            default:
                x_2 lazyItems2 = this.state.j();
                y_2 lastVisibleItem = (y_2) te.m_2.B0((List) lazyItems2.j);
                Integer lastValue = lastVisibleItem != null ? Integer.valueOf(lastVisibleItem.a) : null;
                // No visible item counts as index 0, which still passes for 1 to 10 items. With 25
                // items, index 15 passes and 14 does not.
                int lastIndex = lastValue != null ? lastValue.intValue() : 0;
                int currentItemCount = lazyItems2.m;
                // true once the last visible item is within ten items of the end
                return Boolean.valueOf(currentItemCount > 0 && lastIndex >= currentItemCount + (-10));
        }
    }

    public ThresholdCheck(j0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }
}
