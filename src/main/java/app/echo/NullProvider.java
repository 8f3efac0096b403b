/*
 * Shared Function0 singleton whose invoke returns null on every call.
 */
package app.echo;

import kotlin.jvm.functions.Function0;

public final class NullProvider implements Function0 {

  public static final NullProvider INSTANCE = new NullProvider();

  @Override
  public final Object invoke() {
    return null;
  }
}
