/*
 * Requests a password-recovery code for a login and applies the result to the given view model.
 * Loading is cleared on both outcomes. An email login only triggers a sent notice, while any other
 * login is normalized and opened in the code step. Failures go through the error handler and
 * become ShowMessage effects.
 */
package ru.taldebex.ui.recovery

import app.either.Left
import app.either.Success
import kotlinx.coroutines.CoroutineScope
import ru.taldebex.core.text.TextResource

internal suspend fun requestRecovery(vm: RecoveryViewModel, login: String) {
    when (val result = vm.requestRecoveryCodeUseCase(login)) {
        is Success -> {
            vm.setState { copy(loading = false) }
            if (RecoveryLogin.isEmail(login)) {
                // Для email — только уведомление об отправленном письме,
                // без перехода к вводу кода.
                vm.sendEffect(RecoverySideEffect.ShowEmailSent(login))
            } else {
                vm.openCode(RecoveryLogin.normalize(login))
            }
        }
        is Left -> {
            vm.setState { copy(loading = false) }
            vm.errorHandler.proceed(
                error = result.value,
                failureCallback = { vm.sendEffect(RecoverySideEffect.ShowMessage(TextResource.Raw(it))) },
            )
        }
    }
}

/** The request started by [RecoveryViewModel.onNextClick] for the [login] typed then. */
class RecoveryRequestCoroutine(val vm: RecoveryViewModel, val login: String) : suspend (CoroutineScope) -> Unit {
    /**
     * Uses the login captured when this object was created, so later edits to the input do not
     * change a request that is already running.
     */
    override suspend fun invoke(scope: CoroutineScope) = requestRecovery(vm, login)
}
