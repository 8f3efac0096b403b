package app.ui.topbar;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Places the three measured slots inside a box of the given width and height.
 */
public final class AppTopBarLayout implements Function1<Placeable.PlacementScope, Unit> {
    public final Placeable leading;
    public final int height;
    public final Placeable trailing;
    public final int width;
    public final Placeable title;

    public AppTopBarLayout(Placeable drawState, int i, Placeable drawState2, int i2, Placeable drawState3) {
        this.leading = drawState;
        this.height = i;
        this.trailing = drawState2;
        this.width = i2;
        this.title = drawState3;
    }

    // Leading at the start, trailing at the end, title centred; all centred vertically.
    @Override
    public final Unit invoke(Placeable.PlacementScope obj) {
        Placeable.PlacementScope drawScope = obj;
        drawScope.getClass();
        Placeable drawState = this.leading;
        // Integer halving puts an odd pixel below. For example, height 56 and child 23 give y 16,
        // with 17 left below.
        drawScope.place(drawState, 0, (this.height - drawState.getHeight()) / 2, 0f);
        Placeable drawState2 = this.trailing;
        // An x of width minus child width puts the trailing slot's right edge on the layout edge.
        drawScope.place(drawState2, this.width - drawState2.getWidth(), (this.height - drawState2.getHeight()) / 2, 0f);
        Placeable drawState3 = this.title;
        // Centred on the full width, not between the side slots. measure keeps it clear by
        // reserving the widest side on both ends.
        drawScope.place(drawState3, (this.width - drawState3.getWidth()) / 2, (this.height - drawState3.getHeight()) / 2, 0f);
        return Unit.INSTANCE;
    }
}
