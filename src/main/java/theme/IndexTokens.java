package theme;

/**
 * a is a compile-time constant, so reading it does not initialize this class or BaseDimensions.
 */
public abstract class IndexTokens {

    public static final int a = 0;

    static {
        // Reading the field initializes BaseDimensions first.
        float baseValue = BaseDimensions.a;
    }
}
