/*
 * Supplies either a stored object or a package name, choosing by an id fixed at construction. For
 * a nonzero id the Context is fetched afresh on every get call.
 */
package app.inject2;

import android.content.Context;

import app.crypto.tink.TinkInternalHelper;
import provider.ValueProvider;

public final class ContextPackageProvider implements ScopedProvider {
  public final int id; public final Object source;

  public ContextPackageProvider(int id, Object source) {
    this.id = id;
    this.source = source;
  }

  @Override
  public final Object get() {
    // id 0 hands out the source itself; otherwise the source provides a Context
    switch (id) {
      case 0:
        return source;
      default:
        // The casts throw ClassCastException unless source is a ValueProvider yielding a Context.
        String packageName = ((Context) ((ValueProvider) source).get()).getPackageName();
        // A null package name is reported through TinkInternalHelper; if that call returns, null
        // is still handed back.
        if (packageName == null) {
          TinkInternalHelper.reportNull("Cannot return null from a non-@Nullable @Provides method");
          packageName = null;
        }
        return packageName;
    }
  }

}
