/*
 * Runs one code check as a suspend function that takes a CoroutineScope, then hands the outcome
 * back to the view model. Success with true moves the flow on, Success with false calls wrongCode,
 * and Left passes its value to onError. It reads the phone, type, router and state through the
 * view model, so the view model's bundle must be set before the coroutine runs.
 */
package codeinput

import app.either.Left
import app.either.Success
import ru.taldebex.navigation.Screens
import ru.taldebex.ui.code.CodeInputViewModel
import ru.taldebex.ui.password.PasswordBundle
import kotlinx.coroutines.CoroutineScope

// caseIndex 0: confirm the SMS code and update the phone, 1: confirm the SMS code and open the
// password screen, otherwise: submit the recovery code and open the password screen.
class CodeInputCoroutine(
    val viewModel: CodeInputViewModel,
    val code: String,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // The phone string is parsed with toLong, which throws NumberFormatException
                // before the use case is called if it is not a plain number.
                when (val finalResult = viewModel.confirmSmsUseCase.invoke(viewModel.bundle.phone.toLong(), code)) {
                    is Success -> {
                        if (finalResult.value) {
                            viewModel.updatePhone()
                        } else {
                            viewModel.wrongCode()
                        }
                    }
                    is Left -> viewModel.onError(finalResult.value)
                }
            }
            1 -> {
                when (val finalResult2 = viewModel.confirmSmsUseCase.invoke(viewModel.bundle.phone.toLong(), code)) {
                    is Success -> {
                        if (finalResult2.value) {
                            // Loading is cleared before navigating. The password screen receives
                            // the phone, the entered code and the bundle type.
                            viewModel.setState { copy(loading = false) }
                            viewModel.router.navigateTo(
                                Screens.getPasswordScreen(
                                    PasswordBundle(viewModel.bundle.phone, code, viewModel.bundle.type)
                                )
                            )
                        } else {
                            viewModel.wrongCode()
                        }
                    }
                    is Left -> viewModel.onError(finalResult2.value)
                }
            }
            else -> {
                // The recovery request takes the phone unparsed, and any Success navigates without
                // looking at its value.
                when (val finalResult3 = viewModel.submitRecoveryCodeUseCase.invoke(viewModel.bundle.phone, code)) {
                    is Success -> {
                        viewModel.setState { copy(loading = false) }
                        viewModel.router.navigateTo(
                            Screens.getPasswordScreen(
                                PasswordBundle(viewModel.bundle.phone, code, viewModel.bundle.type)
                            )
                        )
                    }
                    is Left -> viewModel.onError(finalResult3.value)
                }
            }
        }
    }
}
