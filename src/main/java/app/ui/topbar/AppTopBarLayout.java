/*
 * Positions the measured leading, trailing and title placeables of a top bar inside a bar of the
 * given width and height. Each offset is computed with integer division, which truncates toward
 * zero.
 */
package app.ui.topbar;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AppTopBarLayout implements Function1<Placeable.PlacementScope, Unit> {
    public final Placeable leading;
    public final int height;
    public final Placeable trailing;
    public final int width;
    public final Placeable title;

    public AppTopBarLayout(Placeable leading, int height, Placeable trailing, int width, Placeable title) {
        this.leading = leading;
        this.height = height;
        this.trailing = trailing;
        this.width = width;
        this.title = title;
    }

    // Leading at the start, trailing at the end, title centred; all centred vertically.
    @Override
    public final Unit invoke(Placeable.PlacementScope scope) {
        scope.getClass();
        // With height 56 and a child 21 high, y = 35 / 2 = 17, so the odd spare pixel ends up
        // below the child. A child taller than the bar gets a negative y.
        scope.place(leading, 0, (height - leading.getHeight()) / 2, 0f);
        scope.place(trailing, width - trailing.getWidth(), (height - trailing.getHeight()) / 2, 0f);
        // The title is centred over the whole width, not over the space between the leading and
        // trailing placeables, so a wide title can overlap them. For example, width 360 and title
        // width 120 give x = 120.
        scope.place(title, (width - title.getWidth()) / 2, (height - title.getHeight()) / 2, 0f);
        return Unit.INSTANCE;
    }
}
