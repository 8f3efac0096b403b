/*
 * Builds three c1.b_2 objects once in the static initializer, each from its own p_2 made with 10,
 * 11 and 12. Each object is returned through a getter named after the number given to its
 * constructor. The getters are declared in a different order from the fields, so match them by
 * number, not by position.
 */
package ru.taldebex.ui.main;

import app.actions.p_2;

import gf.e_2;

public final class ComposableSingletons$MainReceiptsSheetsKt {
    public static final ComposableSingletons$MainReceiptsSheetsKt INSTANCE = new ComposableSingletons$MainReceiptsSheetsKt();

    public static final c1.b_2 firstReceiptsLambda;

    public static final c1.b_2 secondReceiptsLambda;

    public static final c1.b_2 thirdReceiptsLambda;

    static {
        p_2 composePreviews = new p_2(10);
        firstReceiptsLambda = new c1.b_2(-475030002, composePreviews, false);
        p_2 composePreviews2 = new p_2(11);
        secondReceiptsLambda = new c1.b_2(1597053789, composePreviews2, false);
        p_2 composePreviews3 = new p_2(12);
        thirdReceiptsLambda = new c1.b_2(-2012952345, composePreviews3, false);
    }

    /**
     * With _2012952345 in its name, this getter returns the object built with -2012952345, which
     * is the third one, not the first.
     */
    public final e_2 getLambda$_2012952345$app_release() {
        return thirdReceiptsLambda;
    }

    public final e_2 getLambda$_475030002$app_release() {
        return firstReceiptsLambda;
    }

    public final e_2 getLambda$1597053789$app_release() {
        return secondReceiptsLambda;
    }
}
