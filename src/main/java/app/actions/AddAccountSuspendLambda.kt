package app.actions

import app.coroutines.CoroutineScope
import app.either.Either
import app.logging.DataException

import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.profile.UserProfile
import ru.taldebex.navigation.Screens
import ru.taldebex.ui.addaccount.AddAccountViewModel

/**
 * Kind 0 loads the profile into state, and every other kind logs out and opens the auth flow.
 */
class AddAccountSuspendLambda(
    val captured: AddAccountViewModel,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val invocation = this.captured.getProfileUseCase.invoke(true)
                when (invocation) {
                    is Either.Right -> {
                        val profile = invocation.value as UserProfile
                        this.captured.setState(DispatchLambda(0, profile))
                    }

                    is Either.Left -> {
                        val error = invocation.value as DefaultError
                        // On failure only the error's class name is logged, and the state is left
                        // as it was.
                        DataException.logger.debug("getProfile failed: %s", error::class.simpleName)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Logout completes before the router starts the auth flow.
                val logoutCoordinator = this.captured.logoutCoordinator
                logoutCoordinator.invoke()
                this.captured.router.startFlow(Screens.authFlowScreen)
            }
        }
    }
}
