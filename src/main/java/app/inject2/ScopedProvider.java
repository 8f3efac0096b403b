/*
 * Subtype of ValueProvider that DoubleCheckProvider.of takes as the factory to cache.
 */
package app.inject2;

import provider.ValueProvider;

public interface ScopedProvider extends ValueProvider {
}
