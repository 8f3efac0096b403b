/*
 * Holds an attach action's title resource and optional icon resource; equals and hashCode use only
 * those two fields, while toString prints fixed text regardless of them.
 */
package bridatec;

/** The fixed "send_logs" attach action. */
public final class AttachAction {
  public final int titleRes;
  /**
   * Null means no icon; equals counts two nulls as equal and hashCode folds null in as 0.
   */
  public final Integer iconRes;

  public AttachAction(int titleRes, Integer iconRes) {
    this.titleRes = titleRes;
    this.iconRes = iconRes;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof AttachAction) {
      AttachAction other = (AttachAction) o;
      if (titleRes == other.titleRes
          && (iconRes == null ? other.iconRes == null : iconRes.equals(other.iconRes))) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds the constant parts of the action in with both fields.
    int hash = (821058746 + titleRes) * 31;
    return (((iconRes == null ? 0 : iconRes.intValue()) + hash) * 31 + 1231) * 31 + 120;
  }

  @Override
  public final String toString() {
    return "AttachAction(id=send_logs)";
  }
}
