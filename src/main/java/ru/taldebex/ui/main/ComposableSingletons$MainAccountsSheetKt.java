/*
 * Builds a single c1.b_2 from a p_2 made with 8 and keeps it in a static final field, so every
 * getter call returns the same object.
 */
package ru.taldebex.ui.main;

import app.actions.p_2;

import gf.e_2;

public final class ComposableSingletons$MainAccountsSheetKt {
    public static final ComposableSingletons$MainAccountsSheetKt INSTANCE = new ComposableSingletons$MainAccountsSheetKt();

    public static final c1.b_2 sheetLambda;

    static {
        p_2 composePreviews = new p_2(8);
        // The getter name carries this number with its leading minus written as an underscore.
        sheetLambda = new c1.b_2(-1994110680, composePreviews, false);
    }

    public final e_2 getLambda$_1994110680$app_release() {
        return sheetLambda;
    }
}
