/*
 * Supplies the current System.nanoTime reading as a no-argument Long function.
 */
package app.printing

object NanoTimeFunction : () -> Long {
    override fun invoke(): Long {
        return System.nanoTime()
    }
}
