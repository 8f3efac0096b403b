package injection;

/** Caches the first value produced by a {@link BindingFactory} and then releases the factory. */
public final class ScopedProvider implements ScopedBinding {

  /**
   * Sentinel meaning "not computed yet". A factory that returns null has its null cached, because
   * null is not EMPTY.
   */
  public static final Object EMPTY = new Object();

  public volatile BindingFactory factory;
  public volatile Object value;

  /** Returns a {@link injection.ScopedBinding} wrapping the given factory. */
  public static ScopedBinding of(BindingFactory factory) {
    // Avoid double-wrapping an already scoped factory.
    if ((Object) factory instanceof ScopedProvider) {
      return (ScopedBinding) factory;
    }
    ScopedProvider provider = new ScopedProvider();
    provider.value = EMPTY;
    provider.factory = factory;
    return provider;
  }

  @Override
  public final Object get() {
    // Fast path: one volatile read, and no lock once a value has been stored.
    Object t = value;
    if (t == EMPTY) {
      synchronized (this) {
        t = value;
        if (t == EMPTY) {
          // The Java monitor is reentrant, so a factory that calls back into this provider reaches
          // this point again on the same thread.
          t = factory.get();
          Object currentInstance = value;
          // If a nested call already stored a value, this result must be that same instance.
          // Otherwise the provider fails.
          if (currentInstance != EMPTY && currentInstance != t) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + t
                    + ". This is likely due to a circular dependency.");
          }
          value = t;
          // The factory is only needed once. After this, value is never EMPTY, so the factory is
          // never read again.
          factory = null;
        }
      }
    }
    return t;
  }
}
