package ru.taldebex.ui.talranex

/**
 * One row of the offices list: a city heading or an office.
 */
sealed interface ListUiItem<out T> {
    data class Header(val title: String) : ListUiItem<Nothing>

    data class Item<out T>(val value: T) : ListUiItem<T>
}
