/*
 * Wraps the auth and profile repositories plus key-value storage to drive sign-in, SMS
 * confirmation, password recovery and logout. Phone inputs are reduced to their last ten digits as
 * a Long before they reach the repository. Successful password login, support login and
 * new-password flows all select the first account of the returned profile. In DEMO builds the
 * signed-in answer comes from an in-memory flag set through setSignedIn, not from stored auth
 * data.
 */
package ru.taldebex.model.interactor.auth

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Single
import javax.inject.Inject
import ru.taldebex.BuildConfig
import ru.taldebex.entity.ApiResponse
import ru.taldebex.entity.accounts.UserProfile
import ru.taldebex.entity.responses.ConfirmResponse
import ru.taldebex.model.data.storage.KeyValueStorage
import ru.taldebex.model.repository.auth.AuthRepository
import ru.taldebex.model.repository.profile.ProfileRepository

class AuthInteractor @Inject constructor(
    private val authRepository: AuthRepository,
    private val keyValueStorage: KeyValueStorage,
    private val profileRepository: ProfileRepository
) {

    /**
     * Resets the tutorial flag to false, then clears auth data, the whole key-value storage and
     * the profile repository.
     */
    fun logout() {
        authRepository.clearAuthData()
        keyValueStorage.setTutorShowed(false)
        keyValueStorage.clear()
        profileRepository.clear()
    }

    /**
     * Held in memory only, so it starts false for each new instance, and it is read only when
     * BuildConfig.DEMO is set.
     */
    private var testAuth = false

    fun isSignedIn(): Boolean {
        if (BuildConfig.DEMO) return testAuth
        return authRepository.isSignedIn()
    }

    fun setSignedIn(signIn: Boolean) {
        testAuth = signIn
    }

    fun requestPin(phone: String): Single<ApiResponse<String>> = authRepository.requestPin(clearPhone(phone))
    fun confirmSms(phone: String, code: String): Single<ConfirmResponse> =
        authRepository.confirmPin(clearPhone(phone), code)

    /**
     * Auth data is saved only when the profile carries it. An empty accounts list leaves the
     * current selection untouched.
     */
    fun login(phone: String, password: String): Single<UserProfile> =
        authRepository.getUserProfile(clearPhone(phone), password).doOnSuccess {
            it.auth?.also { ad ->
                authRepository.saveAuthData(ad)
            }
            it.accounts.firstOrNull()?.also { account ->
                profileRepository.selectAccount(account)
            }
        }

    /**
     * The token is saved before the profile request is chained, and the Crashlytics user id is set
     * to the support login.
     */
    fun loginSupport(login: String, password: String): Single<UserProfile> =
        authRepository.getToken("password", login, password)
            .flatMap { authData ->
                authRepository.saveAuthData(authData)
                FirebaseCrashlytics.getInstance().setUserId(login)
                profileRepository.getUserProfile()
            }
            .doOnSuccess {
                it.accounts.firstOrNull()?.also { account ->
                    profileRepository.selectAccount(account)
                }
            }

    /**
     * Example: "+7 (912) 345-67-89" becomes "79123456789", which is trimmed to "9123456789" and
     * returned as 9123456789. Input with no digits throws NumberFormatException.
     */
    private fun clearPhone(phone: String): Long {
        var clear = phone.replace("[^\\d.]".toRegex(), "")
        if (clear.length > 10) clear = clear.substring(clear.length - 10)
        return clear.toLong()
    }

    fun invalidateToken() = authRepository.invalidateToken()

    /**
     * Both recovery targets reach the same repository call, passed as typed and not normalized.
     */
    fun getRecoveryCodeToPhone(phone: String) = authRepository.requestRecoveryCode(phone)
    fun getRecoveryCodeToEmail(email: String) = authRepository.requestRecoveryCode(email)
    fun submitRecoveryCode(phone: String, code: String) = authRepository.submitRecoveryCode(phone, code)
    fun setNewPassword(password: String): Single<UserProfile> =
        authRepository.setNewPassword(password)
            .doOnSuccess {
                it.accounts.firstOrNull()?.also { account ->
                    profileRepository.selectAccount(account)
                }
            }

    fun clearAuthData() = authRepository.clearAuthData()
}
