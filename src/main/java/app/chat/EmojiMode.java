package app.chat;

/**
 * Two display modes. Declaration order fixes each constant's ordinal.
 */
public enum EmojiMode {

    Stars,

    Emoji,
    ;

    public static final bc.f_2 cache = new bc.f_2(28);
}
