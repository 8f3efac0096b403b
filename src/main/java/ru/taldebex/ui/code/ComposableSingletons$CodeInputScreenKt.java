/*
 * Keeps one shared b_2 object, built once in the static initializer from a fixed key and a
 * ComposePreviews(6) argument; the getter returns that same instance on every call.
 */
package ru.taldebex.ui.code;

import app.actions.ComposePreviews;

import c1.b_2;

import gf.e_2;

public final class ComposableSingletons$CodeInputScreenKt {
    public static final ComposableSingletons$CodeInputScreenKt INSTANCE;
    public static final b_2 lambda$1347546814;

    static {
        INSTANCE = new ComposableSingletons$CodeInputScreenKt();
        lambda$1347546814 = new b_2(1347546814, new ComposePreviews(6), false);
    }

    public final e_2 getLambda$1347546814$app_release() {
        return ComposableSingletons$CodeInputScreenKt.lambda$1347546814;
    }

}
