/*
 * Holds the left value of an Either and prints it tagged.
 */
package app.either

data class Left<out L, out R>(@JvmField val value: L) : Either<L, R>() {
  override fun toString(): String = "Either.Left($value)"
}
