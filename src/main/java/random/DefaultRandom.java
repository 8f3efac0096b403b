/*
 * Default RandomBase instance whose serialized form is always DefaultProxy.INSTANCE, through
 * writeReplace. readObject refuses direct reads, so deserializing yields the shared default.
 */
package random;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class DefaultRandom extends RandomBase implements Serializable {
    private final void readObject(ObjectInputStream input) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return DefaultProxy.INSTANCE;
    }

    public DefaultRandom() {
        super(0);
    }
}
