package app.talranex;

/**
 * Holds two n8.a_2 values; neither is checked for null.
 */
public final class TalraNexLinkPair {
    public final n8.a_2 first;
    public final n8.a_2 second;

    public TalraNexLinkPair(n8.a_2 first, n8.a_2 second) {
        this.first = first;
        this.second = second;
    }
}
