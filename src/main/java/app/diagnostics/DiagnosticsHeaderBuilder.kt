/*
 * Builds a diagnostics header from the session state and the cached user profile, and replaces the
 * user and account identifiers with pseudonymous ids. If there is no session, or the profile
 * lookup fails, the identity fields are left empty and the build still succeeds.
 */
package app.diagnostics

import ru.taldebex.core.analytics.PseudonymousId
import ru.taldebex.core.data.diagnostics.DiagnosticsHeader
import ru.taldebex.core.logger.LogDomain
import ru.taldebex.core.logger.domain
import ru.taldebex.diagnostics.DiagnosticsHeaderFactory
import tk.AppLog

class DiagnosticsHeaderBuilder(
    private val factory: DiagnosticsHeaderFactory
) {

    fun build(): DiagnosticsHeader {
        val hasSession = factory.sessionManager.hasSession()
        val profile = if (hasSession) {
            // A failure reading the cached profile is logged by exception class name only and then
            // becomes null.
            runCatching { factory.userRepository.cachedProfile() }
                .onFailure { t ->
                    domain(AppLog, LogDomain.APP).w(
                        "diagnostics: cached profile unavailable: %s", t::class.simpleName,
                    )
                }
                .getOrNull()
        } else null

        // An empty id is treated as absent, so userIdHash is null rather than a pseudonym.
        val userIdHash = profile?.id
            ?.takeIf { it.isNotEmpty() }
            ?.let { PseudonymousId.of(it) }

        // Without a profile this is an empty list. Each account's oid is turned into text before
        // it is hashed.
        val accountIdsHashed: List<String> = profile?.accounts.orEmpty()
            .map { account -> PseudonymousId.of(account.oid.toString()).value }

        return DiagnosticsHeader(
            appVersion = "2.9.26 (149)",
            environment = "release",
            userIdHash = userIdHash,
            authenticated = hasSession,
            accountIdsHashed = accountIdsHashed,
            pushTokenRegistered = factory.userRepository.getPushTokenRegistered(),
        )
    }
}
