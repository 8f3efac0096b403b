/*
 * Singleton that reports the API level by delegating to Sender.getApiLevel.
 */
package app.platform;

import app.viewparent.Sender;

public final class ApiLevelLookup {
  public static final ApiLevelLookup INSTANCE = new ApiLevelLookup();

  public final int apiLevel() {
    return Sender.getApiLevel();
  }

}
