package bridatec

/** Hook that provides a result for a [ProvideContext]. */
fun interface ActionProvider {

  /**
   * Returns a plain Any?, so the caller casts the result.
   */
  suspend fun provide(context: ProvideContext): Any?
}
