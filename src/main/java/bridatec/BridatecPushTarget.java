/*
 * Identifies a push destination by conversation id alone; two targets are equal when the ids are
 * equal.
 */
package bridatec;

/** Push target identified by a conversation id. */
public final class BridatecPushTarget {
  public final long conversationId;

  public BridatecPushTarget(long conversationId) {
    this.conversationId = conversationId;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof BridatecPushTarget) {
      long otherId = ((BridatecPushTarget) o).conversationId;
      if (this.conversationId == otherId) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long id = this.conversationId;
    // Folds the high 32 bits into the low ones, as Long.hashCode does; for example id 1L<<32
    // hashes to 1.
    return (int) (id ^ id >>> 32);
  }

  @Override
  public final String toString() {
    return "BridatecPushTarget(conversationId=" + conversationId + ")";
  }
}
