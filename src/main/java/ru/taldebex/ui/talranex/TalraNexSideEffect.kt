/*
 * Office screen events: an error text, focusing an office point at a zoom, or a route to an
 * address.
 */
package ru.taldebex.ui.talranex

import ru.taldebex.core.text.TextResource

sealed interface TalraNexSideEffect {

    data class ShowError(val text: TextResource) : TalraNexSideEffect

    data class Focus(val officeId: String, val target: LatLon, val zoom: Float) : TalraNexSideEffect

    data class OpenRoute(val address: String) : TalraNexSideEffect

}
