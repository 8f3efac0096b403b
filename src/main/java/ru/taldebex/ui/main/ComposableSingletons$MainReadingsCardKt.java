/*
 * Builds a single c1.b_2 from an hk.a_2 made with 0 and keeps it in a static final field, so every
 * call to the f_2-typed getter returns the same object.
 */
package ru.taldebex.ui.main;

import gf.f_2;

public final class ComposableSingletons$MainReadingsCardKt {
    public static final ComposableSingletons$MainReadingsCardKt INSTANCE = new ComposableSingletons$MainReadingsCardKt();

    public static final c1.b_2 readingsCardLambda;

    static {
        hk.a_2 catalogPreviewRenderer = new hk.a_2(0);
        readingsCardLambda = new c1.b_2(-1565086544, catalogPreviewRenderer, false);
    }

    public final f_2 getLambda$_1565086544$app_release() {
        return readingsCardLambda;
    }
}
