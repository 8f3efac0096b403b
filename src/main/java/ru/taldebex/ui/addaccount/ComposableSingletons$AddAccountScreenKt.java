/*
 * Holds one ComposableLambda, created once during class initialization around a ComposePreviews
 * object. The accessor returns that same static object typed as Function2, and INSTANCE is the
 * holder's single instance.
 */
package ru.taldebex.ui.addaccount;

import app.actions.ComposePreviews;

import compose.ComposableLambda;

import functions.Function2;

public final class ComposableSingletons$AddAccountScreenKt {

    public static final ComposableSingletons$AddAccountScreenKt INSTANCE = new ComposableSingletons$AddAccountScreenKt();

    public static final ComposableLambda addAccountScreenLambda = new ComposableLambda(
            -1105297521,
            new ComposePreviews(0),
            false
    );

    public final Function2 getLambda$_1105297521$app_release() {
        return addAccountScreenLambda;
    }
}
