/*
 * Keeps the icon section's three lambdas as static singletons created once at class load. Getters
 * hand them out typed as Func2 or Func3.
 */
package ru.taldebex.core.designsystem.catalog;

import app.actions.ComposePreviews;

import functions.Func2;
import functions.Func3;

import lambdas.RestartableLambda;

import app.main.CatalogPreviewRenderer;

public final class ComposableSingletons$CatalogIconsKt {
    public static final ComposableSingletons$CatalogIconsKt INSTANCE = new ComposableSingletons$CatalogIconsKt();
    public static final RestartableLambda lambda$1946044811 = new RestartableLambda(1946044811, new CatalogPreviewRenderer(16), false);
    public static final RestartableLambda lambda$86719952 = new RestartableLambda(86719952, new ComposePreviews(21), false);
    public static final RestartableLambda lambda$1214942378 = new RestartableLambda(1214942378, new CatalogPreviewRenderer(17), false);

    public final Func2 getLambda$86719952$designsystem_release() {
        return lambda$86719952;
    }

    public final Func3 getLambda$1946044811$designsystem_release() {
        return lambda$1946044811;
    }

    /**
     * Used by CatalogIconsKt.iconSection, so every registration of the icon section receives this
     * single instance.
     */
    public final Func3 getLambda$1214942378$designsystem_release() {
        return lambda$1214942378;
    }
}
