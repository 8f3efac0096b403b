/*
 * Open and sealed polymorphic serial kinds, kept as shared constants; both pass the same value 10
 * to SerialKind.
 */
package app.serial;

import kinds.SerialKind;

public final class PolymorphicKind extends SerialKind {
    public static final PolymorphicKind OPEN = new PolymorphicKind(10);
    public static final PolymorphicKind SEALED = new PolymorphicKind(10);

    public PolymorphicKind(int i) {
        super(i);
    }

}
