/*
 * Mutable holder for two long values; both stay zero until assigned.
 */
package app.meters;

public final class LongPair {
    public long downPosition;
    public long startOffset;
}
