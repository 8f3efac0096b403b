/*
 * Holds one shared composable lambda, built once at class load from a PreviewContent, and returns
 * that same instance from its getter so callers reuse it instead of building a new one.
 */
package ru.taldebex.ui.profile;

import compose.ComposableLambda;
import app.chat.PreviewContent;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$ProfileScreenKt {
    public static final ComposableSingletons$ProfileScreenKt INSTANCE = new ComposableSingletons$ProfileScreenKt();
    public static final ComposableLambda lambda$1053750488 = new ComposableLambda(1053750488, new PreviewContent(16, (byte) 0), false);

    public final Function2 getLambda$1053750488$app_release() {
        return lambda$1053750488;
    }
}
