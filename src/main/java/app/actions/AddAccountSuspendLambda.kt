/*
 * Runs one of two suspending bodies against the captured AddAccountViewModel, chosen by kind: 0
 * fetches the profile and shows the back control only when the profile has accounts, logging just
 * the error's class name on failure; any other value runs the logout coordinator and then starts
 * the auth flow.
 */
package app.actions

import kotlinx.coroutines.CoroutineScope
import app.either.Left
import app.either.Success
import timber.log.Timber

import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.profile.UserProfile
import ru.taldebex.navigation.Screens
import ru.taldebex.ui.addaccount.AddAccountViewModel

class AddAccountSuspendLambda(
    val captured: AddAccountViewModel,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val invocation = this.captured.getProfileUseCase.invoke(true)
                when (invocation) {
                    is Success -> {
                        val profile = invocation.value as UserProfile
                        // For example, a profile with two accounts gives showBack true, and one
                        // with no accounts gives false.
                        this.captured.setState { copy(showBack = profile.accounts.isNotEmpty()) }
                    }

                    is Left -> {
                        val error = invocation.value as DefaultError
                        Timber.d("getProfile failed: %s", error::class.simpleName)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                val logoutCoordinator = this.captured.logoutCoordinator
                logoutCoordinator.invoke()
                this.captured.router.startFlow(Screens.authFlowScreen)
            }
        }
    }
}
