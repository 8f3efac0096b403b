/*
 * Builds two b_2 values once, when the class initializes, each wrapping a preview object with a
 * fixed integer key and a false flag; the getters hand out those shared instances.
 */
package ru.taldebex.core.designsystem.components.appbar;

import app.actions.ComposePreviews;

import c1.b_2;

import gf.e_2;
import gf.f_2;

import app.main.CatalogPreviewRenderer;

public final class ComposableSingletons$AppTopBarKt {
    public static final ComposableSingletons$AppTopBarKt INSTANCE = new ComposableSingletons$AppTopBarKt();
    public static final b_2 topBarLambdaFirst;
    public static final b_2 topBarLambdaSecond;

    static {
        CatalogPreviewRenderer catalogPreviewRenderer = new CatalogPreviewRenderer(26);
        topBarLambdaFirst = new b_2(-1525300493, catalogPreviewRenderer, false);
        ComposePreviews composePreviews = new ComposePreviews(26);
        topBarLambdaSecond = new b_2(2109103587, composePreviews, false);
    }

    /**
     * Returns the cached instance typed as f_2, so b_2 must be an f_2; every call yields the same
     * object.
     */
    public final f_2 getLambda$_1525300493$designsystem_release() {
        return topBarLambdaFirst;
    }

    public final e_2 getLambda$2109103587$designsystem_release() {
        return topBarLambdaSecond;
    }
}
