/*
 * Creates two shared instances when the class loads; each getter returns the same object on every
 * call, one typed f_2 and one typed e_2.
 */
package ru.taldebex.core.designsystem.components.input;

import c1.b_2;

import gf.e_2;
import gf.f_2;

import app.chat.PreviewContent;

import app.chat.attach2.ChatComposableLambda;

public final class ComposableSingletons$AppTextFieldKt {
    public static final ComposableSingletons$AppTextFieldKt INSTANCE = new ComposableSingletons$AppTextFieldKt();

    /**
     * Its first argument repeats the number in the field name, as does the one below.
     */
    public static final b_2 lambda$1664531618 = new b_2(1664531618, new ChatComposableLambda(4), false);

    public static final b_2 lambda$647065529 = new b_2(647065529, new PreviewContent(21, (byte) 0), false);

    public final f_2 getLambda$1664531618$designsystem_release() {
        return lambda$1664531618;
    }

    public final e_2 getLambda$647065529$designsystem_release() {
        return lambda$647065529;
    }
}
