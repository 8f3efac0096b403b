/*
 * Creates one c1.b_2 object in the static initializer and returns that same instance from its
 * getter, whose name repeats the number passed to the constructor.
 */
package ru.taldebex.ui.main;

import app.actions.p_2;

import gf.e_2;

public final class ComposableSingletons$MainAccountCardKt {
    public static final ComposableSingletons$MainAccountCardKt INSTANCE = new ComposableSingletons$MainAccountCardKt();

    public static final c1.b_2 cardLambda;

    static {
        p_2 composePreviews = new p_2(7);
        cardLambda = new c1.b_2(2115930683, composePreviews, false);
    }

    public final e_2 getLambda$2115930683$app_release() {
        return cardLambda;
    }
}
