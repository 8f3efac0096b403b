package bridatec

/** Hook that fetches a result. */
fun interface Fetcher {

  /**
   * Returns a plain Any?, so the caller casts the result.
   */
  suspend fun fetch(): Any?
}
