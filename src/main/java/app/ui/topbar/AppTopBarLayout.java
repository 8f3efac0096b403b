package app.ui.topbar;

import placement.DrawScope;
import placement.DrawState;

import core.Unit;

import functions.Function1;

/**
 * Places the three measured slots inside a box of the given width and height.
 */
public final class AppTopBarLayout implements Function1 {
    public final DrawState leading;
    public final int height;
    public final DrawState trailing;
    public final int width;
    public final DrawState title;

    public AppTopBarLayout(DrawState drawState, int i, DrawState drawState2, int i2, DrawState drawState3) {
        this.leading = drawState;
        this.height = i;
        this.trailing = drawState2;
        this.width = i2;
        this.title = drawState3;
    }

    // Leading at the start, trailing at the end, title centred; all centred vertically.
    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();
        DrawState drawState = this.leading;
        // Integer halving puts an odd pixel below. For example, height 56 and child 23 give y 16,
        // with 17 left below.
        DrawScope.place(drawScope, drawState, 0, (this.height - drawState.height) / 2);
        DrawState drawState2 = this.trailing;
        // An x of width minus child width puts the trailing slot's right edge on the layout edge.
        DrawScope.place(drawScope, drawState2, this.width - drawState2.width, (this.height - drawState2.height) / 2);
        DrawState drawState3 = this.title;
        // Centred on the full width, not between the side slots. measure keeps it clear by
        // reserving the widest side on both ends.
        DrawScope.place(drawScope, drawState3, (this.width - drawState3.width) / 2, (this.height - drawState3.height) / 2);
        return Unit.INSTANCE;
    }
}
