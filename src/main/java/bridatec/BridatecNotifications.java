/*
 * Holds the resource ids for the chat's notification channel name, description, small icon and
 * color, alongside fixed entries for the channel id and Fetch preview mode. equals and hashCode go
 * through components(), so two settings are equal exactly when all four ids match.
 */
package bridatec;

import kotlin.collections.CollectionsKt;
import java.util.List;

/** Settings for the chat's own notifications on the "support_chat" channel. */
public final class BridatecNotifications {
  public final int channelNameRes;
  public final int channelDescriptionRes;
  public final int smallIconRes;
  public final int colorRes;

  public BridatecNotifications(int channelNameRes, int channelDescriptionRes, int smallIconRes, int colorRes) {
    this.channelNameRes = channelNameRes;
    this.channelDescriptionRes = channelDescriptionRes;
    this.smallIconRes = smallIconRes;
    this.colorRes = colorRes;
  }

  /** All values compared by equals and hashCode, including the fixed ones. */
  public final List components() {
    Integer nameRes = channelNameRes;
    Integer descriptionRes = channelDescriptionRes;
    Integer iconRes = smallIconRes;
    Integer color = colorRes;
    Long ttl = 4000L;
    // Only the four ids vary between instances; every other entry is the same in every list, so
    // none of them can make two instances differ.
    return CollectionsKt.listOf("support_chat", nameRes, descriptionRes, iconRes, color, DescriptorLazyInit.Fetch, null, ttl, null);
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof BridatecNotifications && components().equals(((BridatecNotifications) o).components());
  }

  @Override
  public final int hashCode() {
    return components().hashCode();
  }

  @Override
  public final String toString() {
    return "BridatecNotifications(channelId=support_chat, preview=" + DescriptorLazyInit.Fetch + ")";
  }
}
