/*
 * Contract a scroll target fulfils: direction checks, raw delta dispatch, a progress flag and
 * prioritized scrolling.
 */
package app.gesture;

public interface ScrollableState {
    boolean canScrollBackward();

    boolean canScrollForward();

    float dispatchRawDelta(float delta);

    boolean isScrollInProgress();

    Object scroll(w.t0_2 priority, gf.e_2 block, ye.c_2 continuation);
}
