/*
 * Maps one city entry of the offices response to an OfficeCity. Each office DTO is turned into an
 * Office through the injected OfficeMapper, and the offices keep the order of the response.
 */
package ru.taldebex.core.data.offices.mapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.model.offices.Office;
import ru.taldebex.core.model.offices.OfficeCity;
import ru.taldebex.core.network.offices.OfficeDto;
import ru.taldebex.core.network.offices.OfficesResponse;

/**
 * Список офисов в городе
 */
public final class OfficeCityMapper
        implements Mapper<OfficesResponse, OfficeCity> {

    public final OfficeMapper officeMapper;

    public OfficeCityMapper(OfficeMapper officeMapper) {
        this.officeMapper = officeMapper;
    }

    @Override
    public OfficeCity map(OfficesResponse from) {
        // A null city name becomes empty text.
        String city = from.getCity();
        if (city == null) {
            city = "";
        }

        // A missing office list is treated as empty, so the result is still a city, just with no
        // offices.
        List<OfficeDto> officesDto = from.getOffices();
        if (officesDto == null) {
            officesDto = Collections.emptyList();
        }

        List<Office> offices = new ArrayList<>(officesDto.size());
        for (OfficeDto officeDto : officesDto) {
            Office office = officeMapper.map(officeDto);
            offices.add(office);
        }
        return new OfficeCity(city, offices);
    }
}
