package bridatec;

/** Conversation lifecycle state. */
public enum ConversationStatus {
  /**
   * Declaration order fixes ordinal(), so reordering changes stored or compared ordinals.
   */
  OPEN,
  PENDING,
  SNOOZED,
  RESOLVED;

  ConversationStatus() {}
}
