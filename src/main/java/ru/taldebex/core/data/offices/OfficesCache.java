package ru.taldebex.core.data.offices;

import java.util.List;

import ru.taldebex.core.model.offices.OfficeCity;

/**
 * Кэш списка офисов обслуживания
 */
public interface OfficesCache {

    /**
     * Получить список офисов по городам
     */
    List<OfficeCity> getOffices();

    /**
     * Сохранить список офисов по городам
     */
    void setOffices(List<OfficeCity> offices);
}
