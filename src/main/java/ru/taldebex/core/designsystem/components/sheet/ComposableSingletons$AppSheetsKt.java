/*
 * Builds one b_2 object once at class load from a fixed key and a PreviewContent argument, and its
 * getter always returns that same object.
 */
package ru.taldebex.core.designsystem.components.sheet;

import app.chat.PreviewContent;

import c1.b_2;

import gf.e_2;

public final class ComposableSingletons$AppSheetsKt {
    public static final ComposableSingletons$AppSheetsKt INSTANCE = new ComposableSingletons$AppSheetsKt();
    public static final b_2 lambda = new b_2(-110677445, new PreviewContent(26, (byte) 0), false);

    public final e_2 getLambda$_110677445$designsystem_release() {
        return lambda;
    }
}
