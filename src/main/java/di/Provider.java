/*
 * The Provider type used by the di classes here; it adds nothing to ValueProvider.
 */
package di;

import inject.ValueProvider;

public interface Provider extends ValueProvider {
}
