/*
 * Keeps one ComposableLambda for the password screen, created at class load from a ComposePreviews
 * instance, and returns that same object from its only getter.
 */
package ru.taldebex.ui.password;

import app.actions.ComposePreviews;

import compose.ComposableLambda;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$PasswordScreenKt {
    public static final ComposableSingletons$PasswordScreenKt INSTANCE = new ComposableSingletons$PasswordScreenKt();
    public static final ComposableLambda passwordScreenLambda = new ComposableLambda(2041199904, new ComposePreviews(27), false);

    public final Function2 getLambda$2041199904$app_release() {
        return passwordScreenLambda;
    }
}
