/*
 * Position of a bubble in a message group; Single both starts and ends a group.
 */
package app.chat;

public enum BubblePosition {

    Single, First, Middle, Last;

    public final boolean isEndOfGroup() {
        return this == Single || this == Last;
    }

    public final boolean isStartOfGroup() {
        return this == Single || this == First;
    }
}
