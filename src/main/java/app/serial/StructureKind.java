package app.serial;

import kinds.SerialKind;

/**
 * CLASS, LIST, MAP and OBJECT are separate instances built with the same constructor argument.
 */
public final class StructureKind extends SerialKind {
    public static final StructureKind CLASS = new StructureKind(10);
    public static final StructureKind LIST = new StructureKind(10);
    public static final StructureKind MAP = new StructureKind(10);
    public static final StructureKind OBJECT = new StructureKind(10);

    public StructureKind(int i) {
        super(i);
    }

}
