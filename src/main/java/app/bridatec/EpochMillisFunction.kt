/*
 * Supplies the current wall-clock time in milliseconds as a function.
 */
package app.bridatec

class EpochMillisFunction : () -> Long {
  override fun invoke(): Long = System.currentTimeMillis()
}
