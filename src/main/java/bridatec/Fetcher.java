package bridatec;

import we.SuspendContinuation;

/** Hook that fetches a result; suspends through the continuation. */
public interface Fetcher {

  /**
   * Returns a plain Object, so the caller casts the result.
   */
  Object fetch(SuspendContinuation continuation);
}
