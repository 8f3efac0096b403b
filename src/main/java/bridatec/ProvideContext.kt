package bridatec

/**
 * What an [ActionProvider] is asked for: the attach [action] the user picked, and [onRelease],
 * through which the provider hands over the callback that frees its files once they are sent.
 */
class ProvideContext(
    val action: AttachAction,
    val onRelease: (() -> Unit) -> Unit,
)
