package app.talranex;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 yields the item count; any other kind yields whether the list is near its end.
 */
public final class ThresholdCheck implements Function0 {
    public final int kind;
    public final LazyListState state;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LazyListLayoutInfo lazyItems = this.state.getLayoutInfo();
                return lazyItems.getTotalItemsCount();
            default:
                LazyListLayoutInfo lazyItems2 = this.state.getLayoutInfo();
                LazyListItemInfo lastVisibleItem = (LazyListItemInfo) CollectionsKt.lastOrNull((List) lazyItems2.getVisibleItemsInfo());
                Integer lastValue = lastVisibleItem != null ? Integer.valueOf(lastVisibleItem.getIndex()) : null;
                // No visible item counts as index 0, which still passes for 1 to 10 items. With 25
                // items, index 15 passes and 14 does not.
                int lastIndex = lastValue != null ? lastValue.intValue() : 0;
                int currentItemCount = lazyItems2.getTotalItemsCount();
                // true once the last visible item is within ten items of the end
                return Boolean.valueOf(currentItemCount > 0 && lastIndex >= currentItemCount + (-10));
        }
    }

    public ThresholdCheck(LazyListState state, int kind) {
        this.kind = kind;
        this.state = state;
    }
}
