/*
 * Supplies the current wall-clock time in milliseconds as a function.
 */
package app.bridatec

class TimeMillisFunction : () -> Long {
  override fun invoke(): Long = System.currentTimeMillis()
}
