/*
 * Declares one accessor returning Hilt's DefaultViewModelFactories.InternalFactoryFactory for an
 * implementing class.
 */
package app.lifecycle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public interface InternalFactoryFactoryHolder {
    DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();
}
