/*
 * Keeps a single ComposableLambda, created once at class load around a PreviewContent with its own
 * int, and returns it as a Function2 from its getter.
 */
package ru.taldebex.ui.recovery;

import composelambda.ComposableLambda;

import functions.Function2;

import app.chat.PreviewContent;

public final class ComposableSingletons$RecoveryScreenKt {
    public static final ComposableSingletons$RecoveryScreenKt INSTANCE = new ComposableSingletons$RecoveryScreenKt();

    public static final ComposableLambda lambda2143637926 = new ComposableLambda(2143637926, new PreviewContent(20, (byte) 0), false);

    public final Function2 getLambda$2143637926$app_release() {
        return lambda2143637926;
    }
}
