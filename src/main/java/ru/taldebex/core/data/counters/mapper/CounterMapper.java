/*
 * Converts a CounterDto into a Counter model. It delegates the current and previous readings to
 * CounterValueMapper and the service to ServiceMapper, and copies the remaining fields unchanged.
 * The result always has a non-null service, but its readings may be null.
 */
package ru.taldebex.core.data.counters.mapper;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.model.counters.Counter;
import ru.taldebex.core.model.counters.CounterValue;
import ru.taldebex.core.model.counters.Service;
import ru.taldebex.core.network.counters.CounterDto;
import ru.taldebex.core.network.counters.CounterValueDto;
import ru.taldebex.core.network.counters.ServiceDto;

public final class CounterMapper
implements Mapper<CounterDto, Counter> {
    /**
     * Shared placeholder with null consumption, null name and oid 0. Every counter that arrives
     * without a service refers to this same object.
     */
    public static final Service BLANK_SERVICE = new Service(null, null, 0);
    public final CounterValueMapper valueMapper;
    public final ServiceMapper serviceMapper;

    public CounterMapper(CounterValueMapper counterValueMapper, ServiceMapper serviceMapper) {
        this.valueMapper = counterValueMapper;
        this.serviceMapper = serviceMapper;
    }

  @Override
  public Counter map(CounterDto counterDto) {
    CounterValueDto counterValueDto = counterDto.getCurrent();
    // A missing reading stays null instead of becoming an empty CounterValue, so consumers must
    // handle null current and previous values; the same rule applies to the previous reading
    // below.
    CounterValue counterValue = counterValueDto == null ? null : this.valueMapper.map(counterValueDto);
    String location = counterDto.getLocation();
    String model = counterDto.getModel();
    String nextVerification = counterDto.getNextVerification();
    int oid = counterDto.getOid();
    String unit = counterDto.getUnit();
    CounterValueDto counterValueDto2 = counterDto.getPrevious();
    CounterValue counterValue2 = counterValueDto2 == null ? null : this.valueMapper.map(counterValueDto2);
    String serial = counterDto.getSerial();
    ServiceDto serviceDto = counterDto.getService();
    Service service = serviceDto == null ? null : this.serviceMapper.map(serviceDto);
    // For example, a DTO with no service yields a Counter whose service is BLANK_SERVICE with oid
    // 0, so callers never receive a null service.
    if (service == null) {
      service = BLANK_SERVICE;
    }
    return new Counter(
            counterValue,
            location,
            model,
            nextVerification,
            oid,
        unit,
            counterValue2,
        serial,
            service
    );
  }
}
