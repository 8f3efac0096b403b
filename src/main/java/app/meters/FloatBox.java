/*
 * Immutable holder of four float values, each fixed once by the constructor.
 */
package app.meters;

public final class FloatBox {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public FloatBox(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
