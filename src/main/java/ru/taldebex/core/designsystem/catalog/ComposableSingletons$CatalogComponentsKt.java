/*
 * Holds five composable lambdas created once when the class loads, so every caller of a getter
 * receives the same instance. Each RestartableLambda pairs a fixed integer key with a
 * ComposePreviews or CatalogPreviewRenderer built from its own number, and the getters return them
 * as Func2 or Func3.
 */
package ru.taldebex.core.designsystem.catalog;

import app.actions.ComposePreviews;

import functions.Func2;
import functions.Func3;

import lambdas.RestartableLambda;

import app.main.CatalogPreviewRenderer;

public final class ComposableSingletons$CatalogComponentsKt {
    public static final ComposableSingletons$CatalogComponentsKt INSTANCE = new ComposableSingletons$CatalogComponentsKt();
    /**
     * Every singleton here passes false as the flag, unlike overlaySection, which passes true to a
     * lambda built on each call.
     */
    public static final RestartableLambda lambda$1957581749 = new RestartableLambda(1957581749, new ComposePreviews(19), false);
    public static final RestartableLambda lambda$_302285925 = new RestartableLambda(-302285925, new CatalogPreviewRenderer(10), false);
    public static final RestartableLambda lambda$_509514330 = new RestartableLambda(-509514330, new CatalogPreviewRenderer(11), false);
    public static final RestartableLambda lambda$1718925789 = new RestartableLambda(1718925789, new CatalogPreviewRenderer(12), false);
    public static final RestartableLambda lambda$2035103293 = new RestartableLambda(2035103293, new CatalogPreviewRenderer(13), false);

    public final Func2 getLambda$1957581749$designsystem_release() {
        return lambda$1957581749;
    }

    public final Func3 getLambda$_302285925$designsystem_release() {
        return lambda$_302285925;
    }

    public final Func3 getLambda$_509514330$designsystem_release() {
        return lambda$_509514330;
    }

    public final Func3 getLambda$1718925789$designsystem_release() {
        return lambda$1718925789;
    }

    public final Func3 getLambda$2035103293$designsystem_release() {
        return lambda$2035103293;
    }
}
