/*
 * Provides a fixed animation spec from b() and, from a(), the offset moved back by 30% of the
 * container, less when the size nearly fills it.
 */
package app.gesture;

import app.gesture.d_2;

public final class FlingDecayDefault implements d_2 {
    public final v.i1_2 animationSpec = v.e_2.r(125, 0, new v.u_2(0.25F, 0.1F, 0.25F, 1.0F), 2);

    /**
     * fAbs equals |size|; e.g. offset 100 with container 1000: size 50 gives 100−300 = −200, size
     * 800 (above 700) gives 100−200 = −100, and size 1200 (over the container) gives −200 again.
     */
    @Override
    public final float a(float offset, float size, float containerSize) {
        float fAbs = Math.abs(size + offset - offset);
        float f4 = (0.3f * containerSize) - (0.0f * fAbs);
        if (fAbs <= containerSize && containerSize - f4 < fAbs) {
            f4 = containerSize - fAbs;
        }
        return offset - f4;
    }

    @Override
    public final v.k_2 b() {
        return this.animationSpec;
    }
}
