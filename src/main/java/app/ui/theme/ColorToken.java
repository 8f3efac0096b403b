/*
 * Immutable holder for a name plus a light and a dark long; the constructor takes both longs first
 * and the name last.
 */
package app.ui.theme;

public final class ColorToken {
    public final String name;
    public final long lightColor;
    public final long darkColor;

    public ColorToken(long lightColor, long darkColor, String str) {
        this.name = str;
        this.lightColor = lightColor;
        this.darkColor = darkColor;
    }
}
