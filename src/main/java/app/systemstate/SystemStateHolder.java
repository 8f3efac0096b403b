package app.systemstate;

import android.content.Context;

/**
 * Global accessor for the shared {@link SystemStateProvider}.
 *
 * <p>The provider is created lazily from the application context on first use.
 *
 * <h2>Usage</h2>
 *
 * <pre>{@code
 * ConnectivityManager cm = SystemStateHolder.getInstance(context).getConnectivityManager();
 * }</pre>
 */
public final class SystemStateHolder {

  public static final SystemStateHolder INSTANCE;
  public SystemStateProvider provider;

  static {
    SystemStateHolder holder = new SystemStateHolder();
    holder.provider = null;
    INSTANCE = holder;
  }

  public static SystemStateProvider getInstance(Context context) {
    SystemStateHolder holder = INSTANCE;
    SystemStateProvider result;
    // Creation and read share one lock on INSTANCE, so concurrent first calls build a single
    // provider, and later calls ignore their context.
    synchronized (holder) {
      if (holder.provider == null) {
        // Falls back to the given context when it has no application context.
        final Context appContext = (context.getApplicationContext() != null)
          ? context.getApplicationContext()
          : context;
        holder.provider = new SystemStateProvider(appContext, '\0');
      }
      result = holder.provider;
    }
    return result;
  }
}
