/*
 * Holds the arguments of an EmojiContent call and replays it, passing source, maxLines, count and
 * fraction unchanged along with the current composer.
 */
package app.chat.attach2;

import app.chat.EmojiMode;

public final class ComposableCallLambda implements kotlin.jvm.functions.Function2 {
    public final EmojiMode source;
    public final int maxLines;
    public final Integer count;
    public final float fraction;
    public final int changedFlags;

    public ComposableCallLambda(EmojiMode emojiMode, int i, Integer num, float f, int i2) {
        this.source = emojiMode;
        this.maxLines = i;
        this.count = num;
        this.fraction = f;
        this.changedFlags = i2;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        u0.m_2 composeScope = (u0.m_2) obj;
        ((Integer) obj2).getClass();
        // The stored flags get their lowest bit set before use, so changedFlags 6 becomes 7 and 7
        // stays 7.
        int i = u0.d_2.V(this.changedFlags | 1);
        SurveyComposablesKt.EmojiContent(this.source, this.maxLines, this.count, this.fraction, composeScope, i);
        return kotlin.Unit.INSTANCE;
    }
}
