/*
 * Turns a user profile and the selected account into a BridatecContact, or null when the profile
 * id is blank. Blank text fields become null instead of empty strings. Device details come from
 * BridatecAppInfo, which defaults to current().
 */
package ru.taldebex.supportchat.bridatec

import ru.taldebex.core.model.accounts.Account
import ru.taldebex.core.model.profile.UserProfile

class BridatecContactMapper(
    private val appInfo: BridatecAppInfo
) {
    constructor() : this(BridatecAppInfo.current())

    fun map(profile: UserProfile, account: Account?): BridatecContact? {
        val oid = profile.id.takeIf(String::isNotBlank) ?: return null
        // Only an account that belongs to the profile counts as the current one.
        val currentAccount = account?.takeIf { current ->
            profile.accounts.any { candidate -> candidate.oid == current.oid }
        }
        return BridatecContact(
            userId = oid,
            name = listOf(profile.firstName, profile.lastName)
                .map { part -> part.trim() }
                .filter { part -> part.isNotEmpty() }
                .joinToString(" ")
                .ifEmpty { null },
            attributes = mapOf(
                ATTR_EMAIL to profile.email.trim().ifEmpty { null },
                ATTR_PHONE to profile.mobile?.takeIf { mobile -> mobile != 0L }?.let { mobile -> "+7$mobile" },
                ATTR_ACCOUNTS to profile.accounts.joinToString(",") { item -> item.oid.toString() }.ifEmpty { null },
                ATTR_LEGACY_PHONE to null,
                ATTR_LEGACY_ACCOUNTS to null,
                ATTR_CURRENT_ACCOUNT to currentAccount?.oid?.toString(),
                ATTR_CURRENT_ADDRESS to currentAccount?.address?.trim()?.ifEmpty { null },
                ATTR_APP_VERSION to appInfo.appVersion,
                ATTR_OS_VERSION to appInfo.osVersion,
                ATTR_DEVICE to appInfo.device.ifEmpty { null }
            )
        )
    }

    companion object {
        const val ATTR_EMAIL = "email"
        const val ATTR_PHONE = "mobile"
        const val ATTR_ACCOUNTS = "accountsOid"
        const val ATTR_CURRENT_ACCOUNT = "currentAccountOid"
        const val ATTR_CURRENT_ADDRESS = "current_address"
        const val ATTR_APP_VERSION = "app_version"
        const val ATTR_OS_VERSION = "os_version"
        const val ATTR_DEVICE = "device"
        const val ATTR_LEGACY_PHONE = "phone"
        const val ATTR_LEGACY_ACCOUNTS = "accounts"
    }
}
