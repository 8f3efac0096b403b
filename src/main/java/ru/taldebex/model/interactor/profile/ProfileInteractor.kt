/*
 * Gives the profile screens one entry point over the profile, auth and settings repositories plus
 * key-value storage. Most methods pass through to ProfileRepository. The interactor adds input
 * cleanup: account numbers and phones become Longs, and meter readings become dot-decimal strings.
 * It also packs counter readings into a Gson JsonObject keyed by counter oid. Logout,
 * tutorial-flag writes and account selection are deferred until subscription. Network logging is
 * switched through the Chucker setting in SettingsRepository.
 */
package ru.taldebex.model.interactor.profile

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import ru.taldebex.entity.ApiResponse
import ru.taldebex.entity.Notification
import ru.taldebex.entity.accounts.Account
import ru.taldebex.entity.accounts.AccountAction
import ru.taldebex.entity.accounts.UserProfile
import ru.taldebex.entity.delivery.Delivery
import ru.taldebex.entity.requests.AddAccountRequest
import ru.taldebex.entity.requests.RemoveAccountRequest
import ru.taldebex.entity.responses.BooleanResponse
import ru.taldebex.entity.responses.CountersResponse
import ru.taldebex.entity.responses.DeliveryResponse
import ru.taldebex.entity.responses.NotificationResponse
import ru.taldebex.entity.responses.SendCounterResponse
import ru.taldebex.entity.ticket.Ticket
import ru.taldebex.model.data.storage.KeyValueStorage
import ru.taldebex.model.repository.auth.AuthRepository
import ru.taldebex.model.repository.profile.ProfileRepository
import ru.taldebex.model.repository.settings.SettingsRepository
import timber.log.Timber

class ProfileInteractor @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val authRepository: AuthRepository,
    private val keyValueStorage: KeyValueStorage,
    private val settingsRepository: SettingsRepository
) {
    fun userChanges() = profileRepository.userChanges()
    fun accountChanges() = profileRepository.accountChanges()

    /**
     * The account number is reduced to digits, so non-numeric input is sent as 0.
     */
    fun addAccount(account: String): Single<UserProfile> =
        profileRepository.addAccount(AddAccountRequest(AccountAction("add", listOf(clearNonDigit(account)))))

    fun removeAccount(account: String): Single<UserProfile> =
        profileRepository.removeAccount(RemoveAccountRequest(AccountAction("remove", listOf(clearNonDigit(account)))))

    /**
     * The stored profile is used only when allowCache is true and one exists. A network result is
     * not written back here.
     */
    fun getProfile(allowCache: Boolean): Single<UserProfile> {
        val cache = keyValueStorage.getProfile()
        if (cache != null && allowCache) {
            return Single.just(cache)
        }
        return profileRepository.getUserProfile()
    }

    /**
     * Example: "12-34-56" gives 123456. Both "" and "1.2" fail toLongOrNull, because the dot is
     * kept, and so give 0.
     */
    fun clearNonDigit(phone: String): Long {
        return phone.replace("[^\\d.]".toRegex(), "").toLongOrNull() ?: 0L
    }

    /**
     * Example: "12,5 kWh" becomes "12,5", then "12.5".
     */
    fun clearNonDigitCounterValue(phone: String): String {
        return phone.replace("[^\\d.,]".toRegex(), "").replace(',', '.')
    }

    /**
     * Runs only on subscription. Unlike AuthInteractor.logout it nulls the stored profile and
     * leaves the tutorial flag and the rest of storage alone.
     */
    fun logout(): Completable {
        return Completable.fromAction {
            authRepository.clearAuthData()
            profileRepository.clear()
            keyValueStorage.setProfile(null)
        }
    }

    fun getCounters(account: Account): Single<CountersResponse> {
        return profileRepository.getCounters(account.oid)
    }

    /**
     * Each counter becomes a property named by its oid, and a null current value is added as JSON
     * null. An exception is recorded in Crashlytics, and the request is still sent with the
     * properties added before the failure.
     */
    fun sendCounters(account: Account, countersResponse: CountersResponse): Single<SendCounterResponse> {
        val jsonObject = JsonObject()

        try {
            countersResponse.counters.forEach {
                jsonObject.addProperty(it.oid.toString(), it.current?.value)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        Timber.d(jsonObject.toString())
        return profileRepository.sendCounters(account.oid, jsonObject)
    }

    fun setTutorShowed(): Completable {
        return Completable.fromAction {
            keyValueStorage.setTutorShowed(true)
        }
    }

    /**
     * Storage is read when this method is called, not when the Single is subscribed.
     */
    fun isTutorShowed(): Single<Boolean> {
        return Single.just(keyValueStorage.isTutorShowed())
    }

    fun sendFeedback(email: String, message: String): Single<ApiResponse<String>> {
        return profileRepository.sendFeedback(email, message)
    }

    fun updateUser(first_name: String, last_name: String, email: String): Single<UserProfile> {
        return profileRepository.updateUser(first_name, last_name, email)
    }

    fun updatePhone(phone: String): Single<UserProfile> {
        val clear = clearPhone(phone)
        return profileRepository.updatePhone(clear)
    }

    fun getInfo(account: Long): Single<List<Notification>> = profileRepository.getNotification(account)

    fun hasAuthorization() = authRepository.isSignedIn()

    fun removeNotification(oid: Long, id: String): Single<BooleanResponse> {
        return profileRepository.removeNotification(oid, id)
    }

    /**
     * Any result of the repository call is discarded, and the caller gets nothing back.
     */
    fun getAccountInfo(account: Account) {
        profileRepository.getAccountInfo(account)
    }

    /**
     * Selection happens on subscription, and the Single emits true unless selectAccount throws,
     * which surfaces as an error.
     */
    fun selectAccount(account: Account): Single<Boolean> {
        return Single.fromCallable {
            profileRepository.selectAccount(account)
            return@fromCallable true
        }
    }

    fun getPDF(oid: Long, ticket: Long): Single<File> {
        return profileRepository.getPDF(oid, ticket)
    }

    /**
     * Input with no digits throws NumberFormatException.
     */
    fun clearPhone(phone: String): Long {
        var clear = phone.replace("[^\\d.]".toRegex(), "")
        // В случае, если телефон ввели с +7 или с 8 - берем последние 10 цифр
        if (clear.length > 10) clear = clear.substring(clear.length - 10)

        return clear.toLong()
    }

    fun sendToken(token: String): Single<NotificationResponse> {
        return profileRepository.sendToken(token)
    }

    fun getReceipts(account: Account): Single<List<Ticket>> {
        return profileRepository.getReceipts(account.oid)
    }

    fun setDelivery(oid: Long, type: Account.DeliveryType, inputedEmail: String): Single<DeliveryResponse> {
        return profileRepository.setDelivery(oid, type, inputedEmail)
    }

    fun getDelivery(oid: Long): Single<Delivery> {
        return profileRepository.getDelivery(oid)
    }

    /**
     * The network log flag is stored as the Chucker setting in SettingsRepository.
     */
    fun enableNetworkLog() {
        settingsRepository.setChuckerEnabled(true)
    }

    fun isNetworkEnabled(): Boolean {
        return settingsRepository.isChuckerEnabled()
    }

    fun disableNetworkLog() {
        settingsRepository.setChuckerEnabled(false)
    }

}
