/*
 * Singleton that reports the release level by delegating to Sender.getReleaseLevel.
 */
package app.platform;

import app.viewparent.Sender;

public final class ReleaseLookup {
  public static final ReleaseLookup INSTANCE = new ReleaseLookup();

  public final int releaseLevel() {
    return Sender.getReleaseLevel();
  }

}
