/*
 * Draws a count badge. e() casts its arguments to a composer and an Integer, then calls
 * AppBadgesKt.CountBadge_jA1GFJw with the stored count, modifier, size, colors and defaults. Both
 * variants do exactly the same thing.
 */
package app.ui.badge;

import g1.q;

import gf.e_2;

import ru.taldebex.core.designsystem.components.badge.AppBadgesKt;
import ru.taldebex.core.designsystem.components.badge.CountBadgeSize;

import se.z_2;

import u0.d_2;
import u0.m_2;

public final class CountBadgeContent implements e_2 {
    public final int variant;
    public final int count;
    public final q modifier;
    public final CountBadgeSize size;
    public final long backgroundColor;
    public final long contentColor;
    /**
     * Not passed on as it is; e() sets its lowest bit first.
     */
    public final int changed;
    public final int defaults;

    public CountBadgeContent(int count, q modifier, CountBadgeSize size, long backgroundColor, long contentColor,
            int changed, int defaults, int variant) {
        this.variant = variant;
        this.count = count;
        this.modifier = modifier;
        this.size = size;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object e(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    // The Integer argument is unboxed but never used, yet a non-Integer still
                    // fails the cast.
                    m_2 composer = (m_2) o;
                    ((Integer) o1).intValue();
                    // changed | 1 turns the lowest bit on before d_2.V sees it: 6 becomes 7, and 7
                    // stays 7.
                    int updatedChanged = d_2.V(changed | 1);
                    AppBadgesKt.CountBadge_jA1GFJw(count, modifier, size, backgroundColor, contentColor, composer,
                            updatedChanged, defaults);
                    break;
                }
            default:
                {
                    m_2 composer = (m_2) o;
                    ((Integer) o1).intValue();
                    int updatedChanged = d_2.V(changed | 1);
                    AppBadgesKt.CountBadge_jA1GFJw(count, modifier, size, backgroundColor, contentColor, composer,
                            updatedChanged, defaults);
                    break;
                }
        }
        // Returns the unit value z_2.a whatever the variant.
        return z_2.a;
    }
}
