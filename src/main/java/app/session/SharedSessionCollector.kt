/*
 * Runs one of two session jobs chosen by caseId. Case 0 collects a flow built from
 * repository.e.b() using SessionDataCollector(8, repository). Any other case rewrites the stored
 * data through LocalSessionUpdater.
 */
package app.session

import collectors.SessionDataCollector
import com.google.firebase.sessions.SharedSessionRepositoryImpl

class SharedSessionCollector(private val caseId: Int, private val repository: SharedSessionRepositoryImpl) :
    suspend (zf.y_2) -> Unit {
    override suspend fun invoke(scope: zf.y_2) {
        when (caseId) {
            0 -> cg.t_2(repository.e.b(), cg.c0_2(repository, null))
                .collect(SessionDataCollector(8, repository))

            else -> try {
                // LocalSessionUpdater case 0 only refreshes pidData, which is the same change the
                // catch block applies to the in-memory copy.
                repository.e.a(LocalSessionUpdater(0, repository))
            } catch (e: Exception) {
                e.message
                // The stored data could not be updated, so only the in-memory copy is refreshed
                repository.localSessionData = repository.localSessionData.copy(
                    pidData = (repository.d as SessionIdProvider).updateSessionId(),
                )
            }
        }
    }
}
