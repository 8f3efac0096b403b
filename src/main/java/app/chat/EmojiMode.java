package app.chat;

/**
 * Two display modes. Declaration order fixes each constant's ordinal.
 */
public enum EmojiMode {

    Stars,

    Emoji,
    ;

    public static final kotlin.enums.EnumEntries cache = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
