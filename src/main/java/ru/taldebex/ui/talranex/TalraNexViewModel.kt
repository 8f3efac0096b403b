package ru.taldebex.ui.talranex

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.either.Left
import app.either.Success
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import ru.taldebex.core.analytics.AnalyticsEvent
import ru.taldebex.core.analytics.AnalyticsTracker
import ru.taldebex.core.domain.offices.GetOfficesUseCase
import ru.taldebex.core.model.offices.Office
import ru.taldebex.core.model.offices.OfficeCity
import ru.taldebex.core.mvvm.BaseViewModel
import ru.taldebex.core.text.TextResource
import ru.taldebex.model.system.flow.FlowRouter
import ru.taldebex.ui.global.ErrorHandler

/**
 * Офисы обслуживания: список по городам и точки на карте.
 */
@HiltViewModel
class TalraNexViewModel @Inject constructor(
    private val router: FlowRouter,
    private val errorHandler: ErrorHandler,
    private val getOfficesUseCase: GetOfficesUseCase,
    private val analyticsTracker: AnalyticsTracker,
) : BaseViewModel<TalraNexUiState, TalraNexSideEffect>(TalraNexUiState()) {

    /** Офисы последней загрузки: id → офис. */
    private var offices: Map<String, Office> = emptyMap()

    init {
        analyticsTracker.track(AnalyticsEvent.OfficesViewed)
        loadOffices(allowCache = true)
    }

    fun loadOffices(allowCache: Boolean) {
        viewModelScope.launch {
            setState { copy(loading = true) }
            when (val result = getOfficesUseCase(allowCache)) {
                is Success -> render(result.value)
                is Left -> {
                    setState { copy(loading = false) }
                    errorHandler.proceed(result.value) { sendEffect(TalraNexSideEffect.ShowError(TextResource.Raw(it))) }
                }
            }
        }
    }

    private fun render(cities: List<OfficeCity>) {
        val byId = LinkedHashMap<String, Office>()
        val sections = ArrayList<ListUiItem<OfficeItem>>()
        // Headings are shown only when there is more than one city.
        val showCityHeaders = cities.size > 1
        cities.forEachIndexed { cityIndex, city ->
            if (showCityHeaders) sections += ListUiItem.Header(city.city)
            city.offices.forEachIndexed { officeIndex, office ->
                val id = "$cityIndex:$officeIndex"
                byId[id] = office
                sections += ListUiItem.Item(
                    OfficeItem(id = id, address = office.address, workTime = office.workTime, distance = null, description = office.description),
                )
            }
        }
        offices = byId
        val pins = byId.mapNotNull { (id, office) -> office.position()?.let { id to it } }
        setState {
            copy(
                sections = sections.toImmutableList(),
                pins = pins.toImmutableList(),
                showCityHeaders = showCityHeaders,
                selectedId = selectedId?.takeIf { it in byId },
                routeEnabled = selectedId in byId,
                loading = false,
            )
        }
    }

    /** Нажатие на офис в списке или на карте: выделяем его и показываем на карте. */
    fun onOfficeClick(id: String) {
        val office = offices[id] ?: return
        setState { copy(selectedId = id, routeEnabled = true) }
        office.position()?.let { sendEffect(TalraNexSideEffect.Focus(id, it, FOCUS_ZOOM)) }
    }

    /** «Маршрут» к выбранному офису. */
    fun onRouteClick() {
        val office = currentState.selectedId?.let { offices[it] } ?: return
        sendEffect(TalraNexSideEffect.OpenRoute(office.address))
    }

    fun onClose() {
        router.exit()
    }

    fun onBackPressed() {
        onClose()
    }

    /** Координаты приходят парой [широта, долгота]; иначе офис на карте не показывается. */
    private fun Office.position(): LatLon? =
        if (coordinates.size >= 2) LatLon(coordinates[0], coordinates[1]) else null

    private companion object {
        const val FOCUS_ZOOM = 16f
    }
}
