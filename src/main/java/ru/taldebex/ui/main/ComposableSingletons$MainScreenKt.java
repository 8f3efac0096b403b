/*
 * Builds four c1.b_2 objects once in the static initializer, each from an hk.a_2 made with 1 to 4.
 * They are kept in static final fields, so the getters always return the same instances. Each
 * getter's name carries the constructor number of the object it returns, with a leading minus
 * written as an underscore.
 */
package ru.taldebex.ui.main;

import gf.f_2;

public final class ComposableSingletons$MainScreenKt {
    public static final ComposableSingletons$MainScreenKt INSTANCE = new ComposableSingletons$MainScreenKt();

    public static final c1.b_2 firstMainScreenLambda;

    public static final c1.b_2 fourthMainScreenLambda;

    public static final c1.b_2 secondMainScreenLambda;

    public static final c1.b_2 thirdMainScreenLambda;

    static {
        hk.a_2 catalogPreviewRenderer = new hk.a_2(1);
        firstMainScreenLambda = new c1.b_2(-459166908, catalogPreviewRenderer, false);
        hk.a_2 catalogPreviewRenderer2 = new hk.a_2(2);
        secondMainScreenLambda = new c1.b_2(-1466287939, catalogPreviewRenderer2, false);
        hk.a_2 catalogPreviewRenderer3 = new hk.a_2(3);
        thirdMainScreenLambda = new c1.b_2(-1221953366, catalogPreviewRenderer3, false);
        hk.a_2 catalogPreviewRenderer4 = new hk.a_2(4);
        fourthMainScreenLambda = new c1.b_2(-990107293, catalogPreviewRenderer4, false);
    }

    /**
     * Getters are ordered by name, not by construction: _1221953366 returns the third object,
     * built from hk.a_2 made with 3.
     */
    public final f_2 getLambda$_1221953366$app_release() {
        return thirdMainScreenLambda;
    }

    public final f_2 getLambda$_1466287939$app_release() {
        return secondMainScreenLambda;
    }

    /**
     * This getter returns the first object, built from hk.a_2 made with 1, even though it is
     * declared third.
     */
    public final f_2 getLambda$_459166908$app_release() {
        return firstMainScreenLambda;
    }

    public final f_2 getLambda$_990107293$app_release() {
        return fourthMainScreenLambda;
    }
}
