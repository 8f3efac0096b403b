/*
 * Holds the one lambda behind CatalogInputsKt.inputSection, created once at class load and
 * returned by its getter as a Func3, so every registration shares it.
 */
package ru.taldebex.core.designsystem.catalog;

import functions.Func3;

import lambdas.RestartableLambda;

import app.main.CatalogPreviewRenderer;

public final class ComposableSingletons$CatalogInputsKt {
    public static final ComposableSingletons$CatalogInputsKt INSTANCE = new ComposableSingletons$CatalogInputsKt();
    public static final RestartableLambda lambda$_1032656158 = new RestartableLambda(-1032656158, new CatalogPreviewRenderer(18), false);

    public final Func3 getLambda$_1032656158$designsystem_release() {
        return lambda$_1032656158;
    }
}
