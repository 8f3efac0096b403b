/*
 * Mutable value of three ints with field-by-field equality and a matching hash.
 */
package app.image2;

public final class IntTriple {
    public int first;
    public int second;
    public int third;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            // An exact class match is required, so only another IntTriple can be equal.
            if (getClass() != other.getClass()) {
                return false;
            }
            IntTriple triple = (IntTriple)other;
            return this.first != triple.first || this.second != triple.second || this.third != triple.third
                ? false
                : true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash: (1,2,3) gives (1*31+2)*31+3 = 1026.
        return ((this.first * 0x1F) + this.second) * 0x1F + this.third;
    }
}
