package app.either

/**
 * The outcome of a call: [Left] holds the error, [Success] the value. The API interfaces, the
 * repositories and the use cases return it; [Either] is the same type under its other name.
 */
sealed class Result<out L, out R>

typealias Either<L, R> = Result<L, R>

data class Success<out L, out R>(@JvmField val value: R) : Result<L, R>() {
  override fun toString(): String = "Either.Success($value)"
}
