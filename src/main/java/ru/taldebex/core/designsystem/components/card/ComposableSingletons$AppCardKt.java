/*
 * Creates one shared instance when the class loads and returns it through a getter typed e_2.
 */
package ru.taldebex.core.designsystem.components.card;

import c1.b_2;

import gf.e_2;

import app.chat.PreviewContent;

public final class ComposableSingletons$AppCardKt {
    public static final ComposableSingletons$AppCardKt INSTANCE = new ComposableSingletons$AppCardKt();

    /**
     * Its first argument, -534868227, repeats the number in the field name.
     */
    public static final b_2 lambda$_534868227 = new b_2(-534868227, new PreviewContent(15, (byte) 0), false);

    public final e_2 getLambda$_534868227$designsystem_release() {
        return lambda$_534868227;
    }
}
