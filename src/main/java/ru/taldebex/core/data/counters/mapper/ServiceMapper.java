/*
 * Copies consumption, name and oid from a ServiceDto into a Service without defaults or checks.
 * CounterMapper calls it only when the service DTO is present.
 */
package ru.taldebex.core.data.counters.mapper;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.model.counters.Service;
import ru.taldebex.core.network.counters.ServiceDto;

public final class ServiceMapper
implements Mapper<ServiceDto, Service> {
    @Override
    public Service map(ServiceDto serviceDto) {
        return new Service(serviceDto.getConsumption(), serviceDto.getName(), serviceDto.getOid());
    }
}
