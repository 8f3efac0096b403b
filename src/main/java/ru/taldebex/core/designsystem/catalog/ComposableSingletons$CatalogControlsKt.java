/*
 * Keeps three catalog-control lambdas as static singletons built at class load. The getters hand
 * them out unchanged: one typed as Func2 and two as Func3.
 */
package ru.taldebex.core.designsystem.catalog;

import app.actions.ComposePreviews;

import functions.Func2;
import functions.Func3;

import lambdas.RestartableLambda;

import app.main.CatalogPreviewRenderer;

public final class ComposableSingletons$CatalogControlsKt {
    public static final ComposableSingletons$CatalogControlsKt INSTANCE = new ComposableSingletons$CatalogControlsKt();
    public static final RestartableLambda lambda$462235129 = new RestartableLambda(462235129, new CatalogPreviewRenderer(14), false);
    /**
     * The only Func2 here, wrapping ComposePreviews rather than CatalogPreviewRenderer. Its getter
     * is declared first, though the field comes second.
     */
    public static final RestartableLambda lambda$_1360697934 = new RestartableLambda(-1360697934, new ComposePreviews(20), false);
    public static final RestartableLambda lambda$2035970114 = new RestartableLambda(2035970114, new CatalogPreviewRenderer(15), false);

    public final Func2 getLambda$_1360697934$designsystem_release() {
        return lambda$_1360697934;
    }

    public final Func3 getLambda$462235129$designsystem_release() {
        return lambda$462235129;
    }

    public final Func3 getLambda$2035970114$designsystem_release() {
        return lambda$2035970114;
    }
}
