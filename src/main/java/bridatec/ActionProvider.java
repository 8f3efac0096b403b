package bridatec;

import we.SuspendContinuation;

/** Hook that provides a result for a {@link ProvideContext}; suspends through the continuation. */
public interface ActionProvider {

  /**
   * Returns a plain Object, so the caller casts the result.
   */
  Object provide(ProvideContext context, SuspendContinuation continuation);
}
