/*
 * Keeps four overlay-catalog lambdas as static singletons created once at class load, each
 * returned as a Func3 by its getter.
 */
package ru.taldebex.core.designsystem.catalog;

import functions.Func3;

import lambdas.RestartableLambda;

import app.main.CatalogPreviewRenderer;

public final class ComposableSingletons$CatalogOverlaysKt {
    public static final ComposableSingletons$CatalogOverlaysKt INSTANCE = new ComposableSingletons$CatalogOverlaysKt();
    public static final RestartableLambda lambda$_1678867601 = new RestartableLambda(-1678867601, new CatalogPreviewRenderer(19), false);
    public static final RestartableLambda lambda$1420401196 = new RestartableLambda(1420401196, new CatalogPreviewRenderer(20), false);
    public static final RestartableLambda lambda$167818621 = new RestartableLambda(167818621, new CatalogPreviewRenderer(21), false);
    public static final RestartableLambda lambda$_158099372 = new RestartableLambda(-158099372, new CatalogPreviewRenderer(22), false);

    public final Func3 getLambda$_1678867601$designsystem_release() {
        return lambda$_1678867601;
    }

    /**
     * Supplies the card content drawn by CatalogOverlaysKt.overlayCardPreview.
     */
    public final Func3 getLambda$1420401196$designsystem_release() {
        return lambda$1420401196;
    }

    public final Func3 getLambda$167818621$designsystem_release() {
        return lambda$167818621;
    }

    /**
     * Supplies the content of the plain modal sheet that CatalogOverlayHost shows for
     * CatalogOverlay.Sheet.
     */
    public final Func3 getLambda$_158099372$designsystem_release() {
        return lambda$_158099372;
    }
}
