/*
 * Supplies the office list as one flat list for display, with each city value followed by that
 * city's offices. The raw repository response is cached in key-value storage under the OFFICES
 * key. A later call with allowCache reuses that stored list instead of the network.
 */
package ru.taldebex.model.interactor.offices

import io.reactivex.Single
import javax.inject.Inject
import ru.taldebex.entity.responses.OfficesResponse
import ru.taldebex.model.data.storage.HawkKeyValueStorage
import ru.taldebex.model.data.storage.KeyValueStorage
import ru.taldebex.model.repository.offices.OfficesRepository

class OfficesInteractor @Inject constructor(
    private val officesRepository: OfficesRepository,
    private val keyValueStorage: KeyValueStorage
) {

    /**
     * With allowCache false, or with no stored value, the network is always hit and the cache is
     * overwritten before transforming.
     */
    fun getOffices(allowCache: Boolean): Single<List<Any>> {
        if (allowCache) {
            val cache: List<OfficesResponse>? = keyValueStorage.getValue(HawkKeyValueStorage.Keys.OFFICES.key)
            if (cache != null) {
                return Single.just(cache).map { tranformResponse(it) }
            }
        }

        return officesRepository.getOffices().doOnSuccess {
            keyValueStorage.setValue(HawkKeyValueStorage.Keys.OFFICES.key, it)
        }.map { tranformResponse(it) }
    }

    /**
     * Example: [{A, [o1, o2]}, {B, []}] gives [A, o1, o2, B], so a city with no offices still
     * appears.
     */
    fun tranformResponse(officesResponseList: List<OfficesResponse>) : List<Any>{
        val items = mutableListOf<Any>()
        officesResponseList.forEach {
            items.add(it.city)
            items.addAll(it.offices)
        }
        return items
    }
}
