/*
 * Abstract subclass of CoroutineUtil that declares no members of its own.
 */
package app.accessibility;

import ssl.socket.CoroutineUtil;

public abstract class SpecialNodeProviderF extends CoroutineUtil {
}
