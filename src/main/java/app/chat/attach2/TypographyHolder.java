/*
 * A RouteTarget that carries a VectorImage, set once in the constructor.
 */
package app.chat.attach2;

import graphics.VectorImage;

public final class TypographyHolder implements RouteTarget {
    public final VectorImage typography;

    public TypographyHolder(VectorImage typography) {
        this.typography = typography;
    }
}
