package ru.taldebex.core.designsystem.components.sheet

/**
 * Элемент списка действий в [AppActionSheet].
 *
 * @property text подпись кнопки.
 * @property destructive опасное действие.
 * @property onClick обработчик нажатия.
 */
data class AppSheetAction(
    val text: String,
    val destructive: Boolean = false,
    val onClick: () -> Unit,
)
