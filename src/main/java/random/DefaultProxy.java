/*
 * Serialization proxy for the default random; when read back, readResolve swaps it for the shared
 * RandomBase.DEFAULT.
 */
package random;

import java.io.Serializable;

public final class DefaultProxy implements Serializable {
    public static final DefaultProxy INSTANCE = new DefaultProxy();

    private static final long serialVersionUID = 0;

    private final Object readResolve() {
        return RandomBase.DEFAULT;
    }
}
