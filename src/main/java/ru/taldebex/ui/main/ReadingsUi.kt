package ru.taldebex.ui.main

import kotlinx.collections.immutable.ImmutableList

/** Состояние блока показаний. */
sealed interface ReadingsUi {

    /** Первичная загрузка. */
    data object Skeleton : ReadingsUi

    /** Загрузка затянулась. */
    data object Delayed : ReadingsUi

    /** Показаний нет. */
    data object Empty : ReadingsUi

    /** Загрузить показания не удалось. */
    data object Failed : ReadingsUi

    /** Полный набор данных. [outdated] — данные могут быть неактуальны. */
    data class Content(
        val readings: ImmutableList<ServiceReading>,
        val isOutdated: Boolean,
    ) : ReadingsUi
}
