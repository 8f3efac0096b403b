package ru.taldebex.core.analytics

/** Положение переключателя; [wire] — значение параметра события. */
enum class SwitchState(val wire: String) {
    ON("on"),
    OFF("off");

    companion object {
        fun of(checked: Boolean): SwitchState = if (checked) ON else OFF
    }
}
