/*
 * Exposes System.currentTimeMillis as a () -> Long clock function.
 */
package app.session2

internal object CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
