package app.profile

import ru.taldebex.core.designsystem.components.avatar.AvatarColors
import ru.taldebex.core.text.TextResource
import ru.taldebex.ui.global.isValidEmail
import ru.taldebex.ui.profile.ProfileSideEffect
import ru.taldebex.ui.profile.ProfileUiState
import ru.taldebex.ui.profile.ProfileViewModel

/** Shows [message] as a profile error effect. */
class ProfileErrorCallback(private val vm: ProfileViewModel) : (String) -> Unit {
    /**
     * The message is wrapped as raw text, so it is shown exactly as given and is not looked up as
     * a resource.
     */
    override fun invoke(message: String) {
        vm.sendEffect(ProfileSideEffect.ShowError(TextResource.Raw(message)))
    }
}

/** Recomputes the initials and whether Save is enabled for a new [ProfileUiState]. */
class ProfileCallback2(private val vm: ProfileViewModel) : (ProfileUiState) -> ProfileUiState {
    /**
     * Runs on each state update, so initials and canSave always follow the latest names and email.
     */
    override fun invoke(state: ProfileUiState): ProfileUiState =
        state.copy(
            initials = AvatarColors.initials(state.firstName, state.lastName),
            // Save is enabled only when all three trimmed fields are filled, the
            // email is valid and the form differs from [ProfileViewModel.draft].
            canSave = run {
                val trimFirst = state.firstName.trim()
                val trimLast = state.lastName.trim()
                val trimEmail = state.email.trim()
                // The form holds trimmed values, so adding spaces around a field does not by
                // itself change the form.
                val form = ProfileForm(trimFirst, trimLast, trimEmail)
                trimFirst.isNotEmpty() &&
                    trimLast.isNotEmpty() &&
                    trimEmail.isNotEmpty() &&
                    isValidEmail(trimEmail) &&
                    form != vm.draft
            },
        )
}
