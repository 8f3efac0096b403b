/*
 * Each of these suspend lambdas holds a ProfileViewModel and runs one profile job, ignoring the
 * scope it is given: collecting the profile stream, force-reloading the profile, deleting the
 * account, logging out, or marking the store as opened for the review prompt. For getProfile and
 * deleteAccount, Success carries the value and Left carries the error, which goes to showError.
 */
package app.profile

import app.chat.attach2.CaseDispatcher
import app.either.Left
import app.either.Success
import app.lastseen.CollectorSink
import kotlinx.coroutines.CoroutineScope
import ru.taldebex.ui.profile.ProfileViewModel

class ProfileCoroutine7(private val vm: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.observeProfile().collect(CollectorSink(9, vm))
    }
}

class ProfileCoroutine8(private val vm: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = vm.getProfile(forceReload = true)) {
            is Success -> vm.populate(result.value)
            is Left -> vm.showError(result.value)
        }
    }
}

class ProfileCoroutine9(private val vm: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This state update runs before deleteAccount suspends. On success, logout follows
        // directly. Only the failure branch applies the second update before showing the error.
        vm.setState(CaseDispatcher(20))
        when (val result = vm.deleteAccount()) {
            is Success -> vm.logout()
            is Left -> {
                vm.setState(CaseDispatcher(21))
                vm.showError(result.value)
            }
        }
    }
}

class ProfileCoroutine10(private val vm: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.logout()
    }
}

class ProfileCoroutine11(private val vm: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.reviewPrompt.markStoreOpened()
    }
}
