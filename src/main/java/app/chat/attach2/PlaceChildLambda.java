/*
 * Places the child measured by AnimateHeightNode at x 0, shifted vertically by the animated
 * height.
 */
package app.chat.attach2;

public final class PlaceChildLambda implements kotlin.jvm.functions.Function1 {
    public final d2.s0_2 placeable;
    /**
     * offset is the animated height. A child 200 tall with offset 120 goes at y -80, so its bottom
     * edge sits at 120.
     */
    public final int offset;

    public PlaceChildLambda(d2.s0_2 placeable, int offset) {
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        d2.r0_2 scope = (d2.r0_2) obj;
        scope.getClass();
        // Aligns the child to the bottom of the animated height.
        d2.r0_2.d(scope, placeable, 0, offset - placeable.u);
        return kotlin.Unit.INSTANCE;
    }
}
