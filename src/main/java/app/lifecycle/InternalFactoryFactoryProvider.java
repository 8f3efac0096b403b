/*
 * Declares the same single accessor as InternalFactoryFactoryHolder, returning Hilt's
 * InternalFactoryFactory.
 */
package app.lifecycle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public interface InternalFactoryFactoryProvider {
    DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();
}
