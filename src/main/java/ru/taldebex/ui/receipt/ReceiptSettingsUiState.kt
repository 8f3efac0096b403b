package ru.taldebex.ui.receipt

import ru.taldebex.core.model.delivery.DeliveryType

/**
 * Состояние экрана метода получения чеков.
 *
 * - [target] выбранный метод, подсвечивается на UI.
 * - [email] поле ввода email.
 * - [privileged] определяет вид primary-кнопки; `null`, пока режим ещё не определён.
 */
data class ReceiptSettingsUiState(
    val loading: Boolean = true,
    val privileged: Boolean? = null,
    val target: DeliveryType = DeliveryType.PAPER,
    val email: String = "",
    val saving: Boolean = false,
    val canSave: Boolean = false,
)
