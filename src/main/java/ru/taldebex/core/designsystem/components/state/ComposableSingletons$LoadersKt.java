/*
 * Builds one b_2 object once at class load from a fixed key and ChatComposableLambda(5), and its
 * getter always returns that same object.
 */
package ru.taldebex.core.designsystem.components.state;

import app.chat.attach2.ChatComposableLambda;

import c1.b_2;

import gf.f_2;

public final class ComposableSingletons$LoadersKt {
    public static final ComposableSingletons$LoadersKt INSTANCE = new ComposableSingletons$LoadersKt();
    public static final b_2 lambda = new b_2(-1971195535, new ChatComposableLambda(5), false);

    public final f_2 getLambda$_1971195535$designsystem_release() {
        return lambda;
    }
}
