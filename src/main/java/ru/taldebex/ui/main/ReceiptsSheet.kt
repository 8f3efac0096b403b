package ru.taldebex.ui.main

/** Какая шторка квитанций открыта. */
enum class ReceiptsSheet {
    Closed,
    Main,
    Past,
}
