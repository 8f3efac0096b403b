package bridatec;

/** How a conversation is started when the chat opens. */
public final class ConversationStartMode {
  /**
   * equals is not overridden, so compare against these shared constants by identity. A new
   * instance with the same name is not equal to them.
   */
  public static final ConversationStartMode START_NEW = new ConversationStartMode("StartNew");

  public static final ConversationStartMode REOPEN = new ConversationStartMode("Reopen");

  public final String name;

  public ConversationStartMode(String name) {
    this.name = name;
  }

  @Override
  public final String toString() {
    return name;
  }
}
