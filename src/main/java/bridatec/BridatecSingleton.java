/*
 * Keeps one IdentityManager for the whole process in a volatile static field, so a value written
 * by one thread is seen by readers on others.
 */
package bridatec;

import app.chat.attach.IdentityManager;

/** Holds the process-wide SDK instance; fails when it is read before Bridatec.init. */
public final class BridatecSingleton {
  public static volatile IdentityManager instance;

  public static final BridatecSingleton INSTANCE = new BridatecSingleton();

  /**
   * The name passed in ends up in the exception message as Bridatec.<operation>.
   */
  public static IdentityManager requireInstance(String operation) {
    IdentityManager current = BridatecSingleton.instance;
    if (current != null) {
      return current;
    }
    throw new IllegalStateException(
        "Bridatec." + operation
            + " used before Bridatec.init(context, config); call init in Application.onCreate");
  }
}
