package ru.taldebex.core.domain.offices

import app.either.Result
import app.either.Success
import kotlinx.coroutines.withContext
import ru.taldebex.core.coroutines.DispatchersProvider
import ru.taldebex.core.data.offices.OfficesCache
import ru.taldebex.core.data.offices.repository.OfficesRepository
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.offices.OfficeCity

/**
 * Offices grouped by city. The stored list is used when [invoke] allows the cache and one is
 * present; otherwise the list is loaded and a successful answer replaces the stored one.
 */
class GetOfficesUseCase(
    private val repository: OfficesRepository,
    private val cache: OfficesCache,
    private val dispatchers: DispatchersProvider,
) {

    suspend operator fun invoke(allowCache: Boolean = true): Result<DefaultError, List<OfficeCity>> {
        if (allowCache) {
            val cached = withContext(dispatchers.io()) { cache.offices }
            if (cached != null) return Success(cached)
        }
        val result = repository.getOffices()
        if (result is Success) {
            withContext(dispatchers.io()) { cache.offices = result.value }
        }
        return result
    }
}
