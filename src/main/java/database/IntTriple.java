/*
 * Holds three int values that are set once in the constructor and read through public final
 * fields.
 */
package database;

public final class IntTriple {
    public final int first;
    public final int second;
    public final int third;

    public IntTriple(int i, int i2, int i3) {
        this.first = i;
        this.second = i2;
        this.third = i3;
    }
}
