/*
 * Keeps six lambdas as static singletons built once at class load and exposed through getters.
 * Three wrap ComposePreviews and are typed Func2; three wrap CatalogPreviewRenderer and are typed
 * Func3. Because the fields are static finals, all callers share one instance per key, and the
 * integer in each name is the key passed to its RestartableLambda.
 */
package ru.taldebex.core.designsystem.catalog;

import app.actions.ComposePreviews;

import functions.Func2;
import functions.Func3;

import lambdas.RestartableLambda;

import app.main.CatalogPreviewRenderer;

public final class ComposableSingletons$MinoTroKt {
    public static final ComposableSingletons$MinoTroKt INSTANCE = new ComposableSingletons$MinoTroKt();
    /**
     * The fields alternate between the two wrapper types. The numbers passed to them continue the
     * sequences used in the other singleton holders.
     */
    public static final RestartableLambda lambda$_623544212 = new RestartableLambda(-623544212, new ComposePreviews(22), false);
    public static final RestartableLambda lambda$1411555410 = new RestartableLambda(1411555410, new CatalogPreviewRenderer(23), false);
    public static final RestartableLambda lambda$_2072172722 = new RestartableLambda(-2072172722, new CatalogPreviewRenderer(24), false);
    public static final RestartableLambda lambda$_1025830679 = new RestartableLambda(-1025830679, new ComposePreviews(23), false);
    public static final RestartableLambda lambda$1729371087 = new RestartableLambda(1729371087, new CatalogPreviewRenderer(25), false);
    public static final RestartableLambda lambda$_1965995302 = new RestartableLambda(-1965995302, new ComposePreviews(24), false);

    public final Func2 getLambda$_623544212$designsystem_release() {
        return lambda$_623544212;
    }

    public final Func3 getLambda$1411555410$designsystem_release() {
        return lambda$1411555410;
    }

    public final Func3 getLambda$_2072172722$designsystem_release() {
        return lambda$_2072172722;
    }

    public final Func2 getLambda$_1025830679$designsystem_release() {
        return lambda$_1025830679;
    }

    public final Func3 getLambda$1729371087$designsystem_release() {
        return lambda$1729371087;
    }

    public final Func2 getLambda$_1965995302$designsystem_release() {
        return lambda$_1965995302;
    }
}
