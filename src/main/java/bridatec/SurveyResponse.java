/*
 * Records one survey rating tied to a conversation and a message; equals compares all three
 * numbers.
 */
package bridatec;

import kotlin.collections.CollectionsKt;

/** A survey rating given for a message in a conversation. */
public final class SurveyResponse {
  public final long conversationId;
  public final long messageId;
  public final int rating;

  /**
   * Parameter order is rating, conversation id, message id, which differs from the field order and
   * from toString.
   */
  public SurveyResponse(int rating, long conversationId, long messageId) {
    this.conversationId = conversationId;
    this.messageId = messageId;
    this.rating = rating;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof SurveyResponse) {
      SurveyResponse other = (SurveyResponse) o;
      if (conversationId == other.conversationId && messageId == other.messageId && rating == other.rating) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Boxes the three numbers into a list so the hash follows List.hashCode and agrees with
    // equals.
    return CollectionsKt.listOf(conversationId, messageId, rating).hashCode();
  }

  @Override
  public final String toString() {
    return "SurveyResponse(conversationId=" + conversationId + ", messageId=" + messageId + ", rating=" + rating + ")";
  }
}
