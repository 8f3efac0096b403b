package ru.taldebex.ui.code

import app.either.Left
import app.either.Success
import codeinput.CodeInputStateUpdater
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.taldebex.ui.global.AuthType

/**
 * The resend countdown: shows [CodeInputViewModel.RESEND_INTERVAL], then one step a second down to
 * 0, after which a new code may be requested.
 */
class ResendTimerCoroutine(val viewModel: CodeInputViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val remaining = Ref.IntRef()
        remaining.element = CodeInputViewModel.RESEND_INTERVAL
        viewModel.setState(CodeInputStateUpdater(remaining, 0))
        while (remaining.element > 0) {
            delay(CodeInputViewModel.SECOND_MS)
            remaining.element--
            viewModel.setState(CodeInputStateUpdater(remaining, 1))
        }
        viewModel.setState { copy(canResend = true) }
    }
}

/**
 * Requests a new code the way the flow got the first one: the recovery code for recovery, an SMS
 * PIN otherwise. On success the countdown starts again.
 */
class ResendCoroutine(val viewModel: CodeInputViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val phone = viewModel.bundle.phone
        val result = if (viewModel.bundle.type == AuthType.RECOVERY) {
            viewModel.requestRecoveryCodeUseCase.invoke(phone)
        } else {
            viewModel.requestPinUseCase.invoke(phone.toLong())
        }
        when (result) {
            is Success -> {
                viewModel.setState { copy(code = "", loading = false) }
                viewModel.startTimer()
            }
            is Left -> viewModel.onError(result.value)
        }
    }
}

/**
 * After the SMS code was confirmed the new number is saved to the profile; the flow then returns
 * to where the change started.
 */
class UpdatePhoneCoroutine(val viewModel: CodeInputViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.updatePhoneUseCase.invoke(viewModel.bundle.phone)!!) {
            is Success -> {
                viewModel.setState { copy(loading = false) }
                viewModel.router.exit()
            }
            is Left -> viewModel.onError(result.value)
        }
    }
}
