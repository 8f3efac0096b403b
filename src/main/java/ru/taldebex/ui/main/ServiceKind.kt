package ru.taldebex.ui.main

import ru.taldebex.R
import ru.taldebex.core.designsystem.icons.AppIcons

/**
 * Вид ресурса по oid услуги: 1 электроэнергия, 2 холодная вода, 3 горячая вода, 4 отопление.
 */
enum class ServiceKind(
    val oid: Int?,
    val title: Int,
    val icon: Int?,
    /** Формат расхода с единицей измерения; `null` — расход без единицы. */
    val consumptionFormat: Int?,
    val consumptionDecimals: Int,
) {
    Electricity(1, R.string.main_service_electricity, AppIcons.lightning, R.string.main_consumption_electricity, 0),
    ColdWater(2, R.string.main_service_cold_water, AppIcons.dropCold, R.string.main_consumption_water, 3),
    HotWater(3, R.string.main_service_hot_water, AppIcons.dropHot, R.string.main_consumption_water, 3),
    Heating(4, R.string.main_service_heating, AppIcons.thermometer, R.string.main_consumption_heating, 3),
    Unknown(null, R.string.main_service_unknown, null, null, 2);

    companion object {
        fun fromOid(oid: Int): ServiceKind = entries.firstOrNull { it.oid == oid } ?: Unknown

        /** Oid всех известных видов ресурса. */
        fun allOids(): List<Int> = entries.mapNotNull { it.oid }
    }
}

/** Тариф показания: дневной, ночной или без тарифа. */
enum class Tariff(val icon: Int?) {
    Day(AppIcons.sun),
    Night(AppIcons.moonStars),
    None(null),
}
