/*
 * Transforms a LaunchResult in one of two ways chosen by caseId. Case 0 only replaces pidData with
 * a new id from SessionIdProvider. Any other case checks whether the stored process data is stale
 * or the stored data is corrupt. If either holds, it builds new session data, passes it to
 * SessionEventLogger through zf.b0_2.u, sets processDataManager.f and returns a new LaunchResult.
 * If neither holds, it returns the input, possibly with its applicationInfo rewritten. Once f is
 * true, later calls treat the process data as current.
 */
package app.session

import com.google.firebase.sessions.ProcessDataManagerImpl
import com.google.firebase.sessions.SessionFirelogPublisherImpl
import com.google.firebase.sessions.SharedSessionRepositoryImpl

class LocalSessionUpdater(private val caseId: Int, private val repository: SharedSessionRepositoryImpl) :
    suspend (LaunchResult) -> LaunchResult {
    override suspend fun invoke(sessionResult: LaunchResult): LaunchResult {
        return when (caseId) {
            0 -> sessionResult.copy(pidData = (repository.d as SessionIdProvider).updateSessionId())
            else -> {
                val isLocalSessionProtoCorrupt = repository.e(sessionResult)
                val processDataManager = repository.f as ProcessDataManagerImpl
                val cachedSessionIds = sessionResult.applicationInfo
                val shouldFetchLocalSession = isLocalSessionProtoCorrupt
                // True when the stored process data matches none of the app's running processes
                val processDetails = if (cachedSessionIds == null) {
                    true
                } else if (processDataManager.f) {
                    false
                } else {
                    // Only running processes whose processName appears in the cached map are
                    // compared. Example: the cached entry for main has pid 100. If main now runs
                    // as pid 101, nothing matches and the data counts as stale. If it runs as pid
                    // 100 and, being the current process, processDataManager.d.value equals the
                    // cached uuid, the data counts as current.
                    val processDataKeys = ProcessDetailsProvider.getAppProcessDetails(processDataManager.a)
                    val processDataPairs = processDataKeys.mapNotNull { key ->
                        val value = cachedSessionIds[key.processName]
                        if (value != null) key to value else null
                    }
                    if (processDataPairs.isEmpty()) {
                        true
                    } else {
                        processDataPairs.none { pair ->
                            val key = pair.first
                            val value = pair.second

                            val isCurrentProcess = processDataManager.a() == key.processName
                            val processNameMatches = key.pid == value.pid

                            if (isCurrentProcess) {
                                processNameMatches && processDataManager.d.value == value.uuid
                            } else {
                                processNameMatches
                            }
                        }
                    }
                }

                val localSessionData = repository.d(sessionResult)
                var pidData = cachedSessionIds
                if (processDetails) {
                    pidData = processDataManager.b(emptyMap())
                } else if (localSessionData) {
                    // The !! holds because processDetails is true whenever cachedSessionIds is
                    // null, so this branch only ever sees a non-null map.
                    pidData = processDataManager.b(cachedSessionIds!!)
                }
                // Stale process data drops the previous sessionDetails, so repository.b.a receives
                // null in that case.
                val updatedSessionInfo = if (processDetails) null else sessionResult.sessionDetails

                if (shouldFetchLocalSession || processDetails) {
                    val localSessionData = repository.b.a(updatedSessionInfo)
                    val publisher = repository.c as SessionFirelogPublisherImpl
                    zf.b0_2.u(
                        zf.b0_2.b(publisher.e),
                        null,
                        null,
                        SessionEventLogger(publisher, localSessionData, null),
                        3,
                    )
                    processDataManager.f = true
                    return LaunchResult(localSessionData, null, pidData)
                } else {
                    if (localSessionData) {
                        return sessionResult.copy(applicationInfo = processDataManager.b(pidData!!))
                    }
                    return sessionResult
                }
            }
        }
    }
}
