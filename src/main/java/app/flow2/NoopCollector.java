/*
 * Shared FlowCollector whose emit drops each value and returns Unit at once without suspending.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoopCollector implements FlowCollector {
  public static final NoopCollector INSTANCE = new NoopCollector();

  @Override
  public final Object emit(Object obj, Continuation continuation) {
    return Unit.INSTANCE;
  }
}
