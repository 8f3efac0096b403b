/*
 * Phone input screen state; the button is enabled only when the phone string has exactly 10
 * characters and no request is loading.
 */
package ru.taldebex.ui.phoneinput

import ru.taldebex.core.text.TextResource

data class PhoneInputUiState(
    val title: TextResource,
    val subtitle: TextResource,
    val phone: String = "",
    val loading: Boolean = false
) {
    val buttonEnabled: Boolean get() = phone.length == 10 && !loading
}
