/*
 * Singleton function returning the current wall-clock time in milliseconds.
 */
package app.websocket

object CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
