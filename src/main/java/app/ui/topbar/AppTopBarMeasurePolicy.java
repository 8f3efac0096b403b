package app.ui.topbar;

import placement.DiagnosticContinuation;
import placement.DrawState;
import placement.IntrinsicDensityScope;
import placement.Measurable;
import placement.MeasureScope;
import placement.RowIntrinsicMeasureBlock;

import constraints.ConstraintsUtils;

import app.crypto.tink.TinkInternalHelper;

import app.support.CommonUtils;

import java.util.Iterator;
import java.util.List;

import ru.taldebex.core.designsystem.components.appbar.AppTopBarKt;

import collections.EmptyMap;

/**
 * Row-style measure policy for the top bar. The intrinsic sizes are handed to the CommonUtils
 * helpers.
 */
public final class AppTopBarMeasurePolicy implements RowIntrinsicMeasureBlock {
    public static final AppTopBarMeasurePolicy INSTANCE = new AppTopBarMeasurePolicy();

    @Override
    public final int minIntrinsicWidth(IntrinsicDensityScope intrinsicDensityScope, List list, int i) {
        return CommonUtils.rowMinIntrinsicHeightList(this, intrinsicDensityScope, list, i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicDensityScope intrinsicDensityScope, List list, int i) {
        return CommonUtils.rowMinIntrinsicWidthList(this, intrinsicDensityScope, list, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicDensityScope intrinsicDensityScope, List list, int i) {
        return CommonUtils.rowMaxIntrinsicHeightList(this, intrinsicDensityScope, list, i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicDensityScope intrinsicDensityScope, List list, int i) {
        return CommonUtils.rowMaxIntrinsicWidthList(this, intrinsicDensityScope, list, i);
    }

    @Override
    public final DiagnosticContinuation measure(MeasureScope measureScope, List list, long j) {
        Object obj;
        Object obj3;
        Object obj4;
        // The slot children are measured with this copy of the incoming constraints, not with j
        // itself.
        long constraints = ConstraintsUtils.copy(j, 0, 0, 0, 0, 10);
        // Leading, Trailing and Title must each be present. A missing one reaches
        // throwNoSuchElement with the same message.
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // The first match wins, and later children tagged the same are ignored.
            if (androidx.compose.ui.layout.a_2.a((Measurable) obj) == AppTopBarSlot.Leading) {
                break;
            }
        }
        if (obj == null) {
            TinkInternalHelper.throwNoSuchElement("Collection contains no element matching the predicate.");
            return null;
        }
        DrawState leadingPlaceable = ((Measurable) obj).measure(constraints);
        Iterator it2 = list.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj3 = null;
                break;
            }
            obj3 = it2.next();
            if (androidx.compose.ui.layout.a_2.a((Measurable) obj3) == AppTopBarSlot.Trailing) {
                break;
            }
        }
        if (obj3 == null) {
            TinkInternalHelper.throwNoSuchElement("Collection contains no element matching the predicate.");
            return null;
        }
        DrawState trailingPlaceable = ((Measurable) obj3).measure(constraints);

        // The bar takes the full maximum width and height of the incoming constraints, not the
        // size of its children.
        int m = ConstraintsUtils.getMaxWidth(j);

        int size4 = ConstraintsUtils.getMaxHeight(j);
        // The title gets the width left after reserving the widest side slot on both sides.
        int i = m - (Math.max(leadingPlaceable.width, Math.max(trailingPlaceable.width, measureScope.roundToPx(AppTopBarKt.HorizontalSpacing16))) * 2);
        // For example, width 360, leading 48, trailing 96 and spacing 16 give 360 − 96·2 = 168. A
        // negative result clamps to 0.
        if (!(i >= 0)) {
            i = 0;
        }
        Iterator it3 = list.iterator();
        while (true) {
            if (!it3.hasNext()) {
                obj4 = null;
                break;
            }
            obj4 = it3.next();
            if (androidx.compose.ui.layout.a_2.a((Measurable) obj4) == AppTopBarSlot.Title) {
                break;
            }
        }
        if (obj4 == null) {
            TinkInternalHelper.throwNoSuchElement("Collection contains no element matching the predicate.");
            return null;
        }
        // The title is measured with the reduced width i, so it cannot run under either side slot.
        DrawState place = ((Measurable) obj4).measure(ConstraintsUtils.copy(constraints, 0, i, 0, 0, 13));
        // AppTopBarLayout takes height before width, so the argument order here matters.
        return measureScope.layout(m, size4, EmptyMap.INSTANCE, new AppTopBarLayout(leadingPlaceable, size4, trailingPlaceable, m, place));
    }

}
