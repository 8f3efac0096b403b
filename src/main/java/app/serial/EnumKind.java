/*
 * Two enum serial kinds, DEFAULT and NULLABLE, kept as shared constants; both pass 10 to
 * SerialKind.
 */
package app.serial;

import kinds.SerialKind;

public final class EnumKind extends SerialKind {
    public static final EnumKind DEFAULT = new EnumKind(10);
    public static final EnumKind NULLABLE = new EnumKind(10);

    public EnumKind(int i) {
        super(i);
    }

}
