/*
 * Immutable value carrying the Bridatec base URL, inbox identifier, numeric inbox id and HMAC
 * token. Each field is final and set once in the constructor, with no null or format checks.
 */
package ru.taldebex.supportchat.bridatec;

/**
 * Bridatec connection settings.
 */
public final class BridatecSettings {
  public static final int $stable = 0;

  public final String baseUrl;

  public final String inboxIdentifier;

  public final long inboxId;

  /**
   * Read by LocalHmacIdentitySource on each forUser call.
   */
  public final String hmacToken;

  public BridatecSettings(String baseUrl, String inboxIdentifier, long inboxId, String hmacToken) {
    this.baseUrl = baseUrl;
    this.inboxIdentifier = inboxIdentifier;
    this.inboxId = inboxId;
    this.hmacToken = hmacToken;
  }

  public final String getBaseUrl() {
    return baseUrl;
  }

  public final String getInboxIdentifier() {
    return inboxIdentifier;
  }

  public final long getInboxId() {
    return inboxId;
  }

  public final String getHmacToken() {
    return hmacToken;
  }
}
