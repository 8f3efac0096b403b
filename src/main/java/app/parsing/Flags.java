/*
 * Holds three boolean flags, primary, secondary and tertiary, in final fields set by the
 * constructor.
 */
package app.parsing;

public final class Flags {
    public final boolean primary;
    public final boolean secondary;
    public final boolean tertiary;

    public Flags(boolean primary, boolean secondary, boolean tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
