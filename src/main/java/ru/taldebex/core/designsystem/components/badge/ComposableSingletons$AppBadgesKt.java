/*
 * Creates one b_2 when the class initializes, from a PreviewContent built with 2 and a zero byte,
 * under a fixed integer key.
 */
package ru.taldebex.core.designsystem.components.badge;

import c1.b_2;

import gf.e_2;

import app.chat.PreviewContent;

public final class ComposableSingletons$AppBadgesKt {
    public static final ComposableSingletons$AppBadgesKt INSTANCE = new ComposableSingletons$AppBadgesKt();
    public static final b_2 badgeLambda;

    static {
        PreviewContent previewContent = new PreviewContent(2, (byte) 0);
        badgeLambda = new b_2(-1813941803, previewContent, false);
    }

    /**
     * Hands back that single cached instance typed as e_2.
     */
    public final e_2 getLambda$_1813941803$designsystem_release() {
        return badgeLambda;
    }
}
