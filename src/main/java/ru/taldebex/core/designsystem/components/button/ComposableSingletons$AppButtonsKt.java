/*
 * Creates one b_2 when the class initializes, from a PreviewContent built with 13 and a zero byte,
 * under a fixed integer key.
 */
package ru.taldebex.core.designsystem.components.button;

import c1.b_2;

import gf.e_2;

import app.chat.PreviewContent;

public final class ComposableSingletons$AppButtonsKt {
    public static final ComposableSingletons$AppButtonsKt INSTANCE = new ComposableSingletons$AppButtonsKt();
    public static final b_2 buttonLambda;

    static {
        PreviewContent previewContent = new PreviewContent(13, (byte) 0);
        buttonLambda = new b_2(-1024521778, previewContent, false);
    }

    /**
     * Hands back that single cached instance typed as e_2.
     */
    public final e_2 getLambda$_1024521778$designsystem_release() {
        return buttonLambda;
    }
}
