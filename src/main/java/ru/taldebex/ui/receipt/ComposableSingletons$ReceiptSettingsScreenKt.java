/*
 * Keeps two ComposableLambda objects that are built once, when the class loads, and shared by
 * every caller. Each wraps a PreviewContent made with its own int and is handed out as a Function2
 * through its getter.
 */
package ru.taldebex.ui.receipt;

import composelambda.ComposableLambda;

import functions.Function2;

import app.chat.PreviewContent;

public final class ComposableSingletons$ReceiptSettingsScreenKt {
    public static final ComposableSingletons$ReceiptSettingsScreenKt INSTANCE = new ComposableSingletons$ReceiptSettingsScreenKt();

    public static final ComposableLambda lambda1603225727 = new ComposableLambda(1603225727, new PreviewContent(18, (byte) 0), false);

    public static final ComposableLambda lambda1406160150 = new ComposableLambda(1406160150, new PreviewContent(19, (byte) 0), false);

    public final Function2 getLambda$1406160150$app_release() {
        return lambda1406160150;
    }

    public final Function2 getLambda$1603225727$app_release() {
        return lambda1603225727;
    }
}
