/*
 * Nine primitive serial kinds, from BOOLEAN through STRING, kept as shared constants of
 * SerialKind.
 */
package app.serial;

import kinds.SerialKind;

public final class PrimitiveKind extends SerialKind {
    /**
     * Every constant passes the same argument 10, so that argument does not tell the kinds apart.
     */
    public static final PrimitiveKind BOOLEAN = new PrimitiveKind(10);
    public static final PrimitiveKind BYTE = new PrimitiveKind(10);
    public static final PrimitiveKind CHAR = new PrimitiveKind(10);
    public static final PrimitiveKind SHORT = new PrimitiveKind(10);
    public static final PrimitiveKind INT = new PrimitiveKind(10);
    public static final PrimitiveKind LONG = new PrimitiveKind(10);
    public static final PrimitiveKind FLOAT = new PrimitiveKind(10);
    public static final PrimitiveKind DOUBLE = new PrimitiveKind(10);
    public static final PrimitiveKind STRING = new PrimitiveKind(10);

    public PrimitiveKind(int i) {
        super(i);
    }

}
