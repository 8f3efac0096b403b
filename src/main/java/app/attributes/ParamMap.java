/*
 * Wraps a LinkedHashMap, so entries keep their insertion order.
 */
package app.attributes;

import java.util.LinkedHashMap;

public final class ParamMap {
    public final LinkedHashMap entries = new LinkedHashMap();
}
