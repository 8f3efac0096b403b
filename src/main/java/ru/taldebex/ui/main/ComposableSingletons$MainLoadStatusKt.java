/*
 * Builds a single c1.b_2 from a p_2 made with 9 and keeps it in a static final field, so every
 * getter call returns the same object.
 */
package ru.taldebex.ui.main;

import app.actions.p_2;

import gf.e_2;

public final class ComposableSingletons$MainLoadStatusKt {
    public static final ComposableSingletons$MainLoadStatusKt INSTANCE = new ComposableSingletons$MainLoadStatusKt();

    public static final c1.b_2 loadStatusLambda;

    static {
        p_2 composePreviews = new p_2(9);
        // The getter name carries this number with its leading minus written as an underscore.
        loadStatusLambda = new c1.b_2(-822280983, composePreviews, false);
    }

    public final e_2 getLambda$_822280983$app_release() {
        return loadStatusLambda;
    }
}
