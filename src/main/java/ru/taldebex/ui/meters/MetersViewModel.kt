/*
 * Drives a screen for reading and sending utility meter readings for one account. loadCounters
 * fetches the counters, marks the ones that are blocked for verification, restores saved drafts
 * and calls renderList, which builds the location sections and the canSend flag. Tapping a counter
 * creates pendingInput, and every key intent replaces it and calls updateInputState to redraw the
 * bottom sheet. onApply writes the value to both the storage and the in-memory drafts map. onSend
 * builds the payload for each service and passes it through sendMeters to onSent, which records
 * the accepted values and reports any counters that failed. Any change to drafts or sentValues has
 * to be followed by renderList so that the cards and canSend stay in step.
 */
package ru.taldebex.ui.meters

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import app.either.Left
import app.either.Success
import app.meters.EditingDraft
import ru.taldebex.R
import ru.taldebex.core.analytics.AnalyticsEvent
import ru.taldebex.core.analytics.AnalyticsTracker
import ru.taldebex.core.domain.counters.GetCountersUseCase
import ru.taldebex.core.domain.counters.SendMeterReadingsUseCase
import ru.taldebex.core.model.counters.Counter
import ru.taldebex.core.model.counters.CounterList
import ru.taldebex.core.model.counters.CounterUnit
import ru.taldebex.core.model.counters.SendCountersResult
import ru.taldebex.core.mvvm.BaseViewModel
import ru.taldebex.core.text.TextResource
import ru.taldebex.model.repository.meters.MeterDraftsStorage
import ru.taldebex.model.system.flow.FlowRouter
import ru.taldebex.review.ReviewPrompt
import ru.taldebex.review.ReviewTrigger
import ru.taldebex.ui.global.ErrorHandler
import ru.taldebex.ui.main.ServiceKind
import ru.taldebex.ui.meters.MeterValueInputKt.formatMeterValue
import ru.taldebex.ui.meters.MeterValueInputKt.toMeterValue
import java.math.BigDecimal
import java.text.Collator
import java.util.Locale

/**
 * Показания счётчиков. Редактирование значения в нижней модалке живёт отдельным
 * [pendingInput], сведённым в [MeterInputState] через [updateInputState].
 * Сохранённый ввод — [MeterDraftsStorage].
 *
 * [MetersBundle] приходит через Assisted Inject.
 */
internal class MetersViewModel @AssistedInject constructor(
    private val router: FlowRouter,
    @Assisted private val bundle: MetersBundle,
    private val getCountersUseCase: GetCountersUseCase,
    private val sendMeterReadingsUseCase: SendMeterReadingsUseCase,
    private val draftsStorage: MeterDraftsStorage,
    private val errorHandler: ErrorHandler,
    private val analyticsTracker: AnalyticsTracker,
    private val reviewPrompt: ReviewPrompt,
) : BaseViewModel<MetersUiState, MetersSideEffect>(MetersUiState()) {

    /** Последние полученные данные со счётчиками. */
    private var counterList: CounterList? = null

    /** Счётчик с открытой модалкой ввода. */
    private var pendingInput: EditingDraft? = null

    /** Были ли показания реально переданы — нужно, чтобы дёрнуть результат на выход. */
    private var sent = false

    /** Счётчики услуг, где есть непроверенный счётчик: ввода по ним нет, только диалог поверки. */
    private var verificationOids: Set<Int> = emptySet()

    /** Черновики текущих показаний: oid счётчика → введённое значение. */
    private var drafts: Map<Int, BigDecimal> = emptyMap()

    /** Показания, успешно переданные на сервер: oid счётчика → значение. */
    private var sentValues: Map<Int, BigDecimal> = emptyMap()

    /**
     * Compares location titles using Russian locale rules, so sections sort alphabetically the way
     * a reader expects rather than by raw character codes.
     */
    private val collator = Collator.getInstance(RUSSIAN)

    init {
        // The first load starts as soon as the view model is created, so the screen opens in the
        // loading state.
        viewModelScope.launch { loadCounters() }
    }

    // --- Intents ---

    fun onRetry() {
        viewModelScope.launch { loadCounters() }
    }

    fun onCounterClick(oid: Int) {
        // Taps are ignored if the id is unknown or no list has loaded yet.
        val counter = counterList?.counters?.firstOrNull { it.oid == oid } ?: return
        // A counter in a blocked service never opens the input sheet. The user only gets the
        // verification dialog, titled with the same label as its card.
        if (oid in verificationOids) {
            sendEffect(MetersSideEffect.ShowVerificationDialog(counterTitle(counter)))
            return
        }
        val unit = CounterUnit.from(counter.unit)
        // The input is prefilled from any existing draft. Torch and photo flags start off every
        // time the sheet opens.
        pendingInput = EditingDraft(
            counter = counter,
            unit = unit,
            input = MeterValueInput.of(drafts[oid], unit),
            hadDraft = oid in drafts,
            torchOn = false,
            hasPhoto = false,
        )
        updateInputState()
    }

    fun onMissCounterClick() {
        sendEffect(MetersSideEffect.ShowMissCounterDialog)
    }

    /** «Заказать поверку» — открываем поиск поверки. */
    fun onOrderVerificationClick() {
        sendEffect(MetersSideEffect.OpenVerificationSearch)
    }

    /** Открываем камеру; фонарик при этом выключаем. */
    fun onCameraClick() {
        // With no sheet open, the camera request is dropped. When it is open, the torch state is
        // cleared first so the sheet no longer shows it as on once the camera opens.
        if (pendingInput == null) return
        pendingInput = pendingInput?.copy(torchOn = false)
        updateInputState()
        sendEffect(MetersSideEffect.OpenCamera)
    }

    /** Под шторкой добавили или убрали фото. */
    fun onPhotoChanged(hasPhoto: Boolean) {
        if (pendingInput == null) return
        pendingInput = pendingInput?.copy(hasPhoto = hasPhoto)
        updateInputState()
    }

    fun onKey(digit: Char) {
        val input = pendingInput ?: return
        // Each keystroke swaps in a modified copy and recomputes the whole sheet, because
        // MeterInputState is derived entirely from pendingInput.
        pendingInput = input.copy(input = input.input.append(digit))
        updateInputState()
    }

    fun onBackspace() {
        val input = pendingInput ?: return
        pendingInput = input.copy(input = input.input.backspace())
        updateInputState()
    }

    fun onClear() {
        val input = pendingInput ?: return
        pendingInput = input.copy(input = input.input.clear())
        updateInputState()
    }

    fun onTorchToggle() {
        val input = pendingInput ?: return
        pendingInput = input.copy(torchOn = !input.torchOn)
        updateInputState()
    }

    /** Сохраняем введённое значение как черновик, закрываем модалку. */
    fun onApply() {
        val input = pendingInput ?: return
        // A decreasing value cannot be applied and the sheet stays open. This is the same flag the
        // sheet exposes as canApply.
        if (!input.isNotDecreasing) return
        val oid = input.counter.oid
        val value = input.input.toBigDecimal()
        // A null value means the input is empty, so the draft is deleted instead of being saved.
        if (value == null) {
            // ввод сброшен полностью — черновика больше нет.
            draftsStorage.remove(bundle.accountOid, oid)
            drafts = drafts - oid
        } else {
            // Storage and the in-memory map are updated together, so the next loadCounters, which
            // reads drafts back from storage, sees the same values.
            draftsStorage.put(bundle.accountOid, oid, value)
            drafts = drafts + (oid to value)
        }
        pendingInput = null
        setState { copy(input = null) }
        // Re-rendering refreshes the card value, its draft marker and canSend.
        renderList()
    }

    fun onSend() {
        val list = counterList ?: return
        // canSend is computed in renderList and is false while a send is running, so repeated taps
        // are rejected here.
        if (!currentState.canSend) return
        // Only service groups that contain a draft are sent, and each counter in them sends its
        // resolved value. For example, if service A has counter 1 with draft 120 and counter 2
        // with a previously sent 45, and service B has counter 3 with no draft, the payload is
        // {1:120, 2:45}.
        val payload = groupByService(list.counters)
            .filter { it.hasDraftCounter() }
            .flatMap { counters ->
                counters.mapNotNull { counter -> resolveValue(counter)?.let { counter.oid to it } }
            }
            .toMap()
        // confirmed keeps only the counters the user actually drafted, {1} in the example above.
        // onSent uses it to decide which failures to report.
        val confirmed = payload.keys.filter { it in drafts }.toSet()
        // The state is set before the coroutine starts so the button is disabled immediately.
        setState { copy(sending = true, canSend = false) }
        viewModelScope.launch { sendMeters(payload, list, confirmed) }
    }

    /** «Закрыть» на экране успеха: отдаём актуальный список в прошлый стек и уходим. */
    fun onSendSuccessConfirmed() {
        // A result is handed back only if at least one send succeeded. The same logic runs in
        // onBackPressed.
        if (sent) {
            counterList?.let { router.sendResult("counters_result", it) }
        }
        router.exit()
    }

    /** Закрытие шторки: сбрасываем pendingInput и прячем модалку. */
    fun onDismissSheet() {
        pendingInput = null
        setState { copy(input = null) }
    }

    /** Системный «назад»: сначала закрываем модалку, иначе уходим с экрана. */
    fun onBackPressed() {
        // Back closes an open sheet first. Only a second press leaves the screen.
        if (pendingInput != null) {
            pendingInput = null
            setState { copy(input = null) }
        } else {
            if (sent) {
                counterList?.let { router.sendResult("counters_result", it) }
            }
            router.exit()
        }
    }

    // --- Логика ---

    private suspend fun loadCounters() {
        // Starting a load clears any previous failure flag, so a retry hides the error.
        setState { copy(loading = true, loadFailed = false) }
        when (val result = getCountersUseCase(bundle.accountOid)) {
            is Success -> result.value.let { counters ->
                counterList = counters
                // Must be computed before renderList, because the blocked flags and groupByService
                // both read verificationOids.
                verificationOids = blockedOids(counters.counters)
                // Drafts of counters missing from the response are dropped, the rest are read back.
                draftsStorage.prune(bundle.accountOid, counters.counters.map { it.oid })
                // The in-memory drafts are replaced entirely by what storage holds after pruning.
                drafts = draftsStorage.drafts(bundle.accountOid)
                renderList()
            }
            is Left -> result.value.let { throwable ->
                setState { copy(loading = false, loadFailed = true) }
                errorHandler.proceed(throwable)
            }
        }
    }

    /** Все счётчики услуг, в которых есть хотя бы один непроверенный счётчик. */
    private fun blockedOids(counters: List<Counter>): Set<Int> {
        // One unverified counter blocks its whole service. For example, if counters 1 and 2 belong
        // to service 10 and 2 is unverified, while counter 3 belongs to verified service 20, the
        // result is {1, 2}.
        val blockedServices = counters
            .filter { !it.isVerified }
            .map { it.service.oid }
            .toSet()
        return counters
            .filter { it.service.oid in blockedServices }
            .map { it.oid }
            .toSet()
    }

    /** Группируем по услуге счётчики, не закрытые на поверку. */
    private fun groupByService(counters: List<Counter>): Collection<List<Counter>> =
        counters
            .filter { it.oid !in verificationOids }
            .groupBy { it.service.oid }
            .values

    /**
     * Reads drafts at call time, so results change after onApply or onSent.
     */
    private fun List<Counter>.hasDraftCounter(): Boolean = any { it.oid in drafts }

    /** Заголовок счётчика: имя услуги для электричества, иначе название вида услуги. */
    private fun counterTitle(counter: Counter): TextResource {
        // The raw service name is used only for electricity when the trimmed name is non-empty.
        // Every other case uses the kind's title resource.
        val kind = ServiceKind.fromOid(counter.service.oid)
        val name = counter.service.name?.trim()?.takeIf { it.isNotEmpty() }
        return if (kind == ServiceKind.Electricity && name != null) {
            TextResource.Raw(name)
        } else {
            TextResource.Res(kind.title)
        }
    }

    /** Дописывает единицу измерения к значению, если она задана. */
    private fun appendUnit(value: String, unit: String): String =
        if (unit.isBlank()) value else "$value $unit"

    /** Актуальное значение: черновик, иначе переданное, иначе текущее с сервера. */
    private fun resolveValue(counter: Counter): BigDecimal? =
        drafts[counter.oid]
            ?: sentValues[counter.oid]
            ?: toMeterValue(counter.current?.value)

    // --- Рендер ---

    private fun renderList() {
        // Counters are grouped by location, with blank locations treated as missing. Named
        // sections sort by collator and the unnamed one goes last because false sorts before true.
        // For example, Kitchen, null and Bath become Bath, Kitchen, then not set.
        val allCounters = counterList?.counters ?: emptyList()
        val sections = (
            allCounters
                .groupBy { it.location?.takeIf { value -> value.isNotBlank() } }
                .entries
                .sortedWith(
                    compareBy<Map.Entry<String?, List<Counter>>> { it.key == null }
                        .thenComparator { a, b -> collator.compare(a.key.orEmpty(), b.key.orEmpty()) },
                )
                .map { (location, counters) ->
                    MeterSection(
                        title = location?.let { TextResource.Raw(it) }
                            ?: TextResource.Res(R.string.meters_not_set),
                        items = (
                            counters.map { counter ->
                                val unit = CounterUnit.from(counter.unit)
                                // карточка показывает итоговое показание: черновик,
                                // иначе переданное или текущее, иначе предыдущее.
                                val current = drafts[counter.oid]
                                    ?: resolveValue(counter)
                                    ?: toMeterValue(counter.previous?.value)
                                    ?: BigDecimal.ZERO
                                // The service kind supplies the card icon.
                                val kind = ServiceKind.fromOid(counter.service.oid)
                                MeterItem(
                                    oid = counter.oid,
                                    serviceTitle = counterTitle(counter),
                                    serviceIcon = kind.icon,
                                    serial = counter.serial
                                        ?.takeIf { number -> number.isNotBlank() }
                                        ?.let { TextResource.Res(R.string.meters_serial, listOf(it)) }
                                        ?: TextResource.Res(R.string.meters_no_serial),
                                    verification = counter.nextVerification
                                        ?.takeIf { value -> value.isNotBlank() }
                                        ?.let { TextResource.Res(R.string.meters_verification_date, listOf(it)) }
                                        ?: TextResource.Res(R.string.meters_no_verification_date),
                                    verificationExpired = !counter.isVerified,
                                    blocked = counter.oid in verificationOids,
                                    value = formatMeterValue(current, unit),
                                    unit = counter.unit.orEmpty(),
                                    isDraft = drafts.containsKey(counter.oid),
                                )
                            }
                        ).toImmutableList(),
                    )
                }
        ).toImmutableList()
        // Sending is allowed when no send is running, at least one service has a draft, and every
        // counter in those services resolves a value. A group where one counter has none disables
        // the button.
        val canSend = !currentState.sending &&
            groupByService(allCounters).filter { it.hasDraftCounter() }.let { groups ->
                groups.isNotEmpty() &&
                    groups.all { group -> group.all { resolveValue(it) != null } }
            }
        setState {
            copy(loading = false, loadFailed = false, sections = sections, canSend = canSend)
        }
    }

    /** Отправляем показания и разбираем ответ сервера. */
    private suspend fun sendMeters(
        payload: Map<Int, BigDecimal>,
        list: CounterList,
        confirmed: Set<Int>,
    ) {
        // On failure the sending flag is cleared and renderList recomputes canSend, so the user
        // can try again.
        when (val sendResult = sendMeterReadingsUseCase(bundle.accountOid, payload)) {
            is Success -> onSent(list, payload, confirmed, sendResult.value)
            is Left -> sendResult.value.let { throwable ->
                setState { copy(sending = false) }
                renderList()
                errorHandler.proceed(throwable)
            }
        }
    }

    /**
     * Принятые показания запоминаем как переданные; черновики, не изменённые за время
     * отправки, удаляем. Если часть подтверждённых счётчиков не ушла — сообщаем о них.
     */
    private suspend fun onSent(
        list: CounterList,
        payload: Map<Int, BigDecimal>,
        confirmed: Set<Int>,
        result: SendCountersResult,
    ) {
        // Set on any successful response, even a partial one, so leaving the screen returns the
        // list.
        sent = true
        // Only ids that were actually in the payload are counted as passed.
        val passed = result.passed.filter { it in payload }
        sentValues = sentValues + payload.filterKeys { it in passed }
        // A draft is removed only if it still equals the value sent. For example, if 120 was sent
        // but the user changed the draft to 125 during the send, 125 stays as a draft.
        val unchanged = passed.filter { drafts[it] == payload[it] }
        draftsStorage.removeAll(bundle.accountOid, unchanged)
        drafts = drafts - unchanged.toSet()
        setState { copy(sending = false) }
        renderList()
        // Failed and skipped ids are reported only if the user drafted them and they did not pass.
        // Counters sent only because they share a service with a draft never trigger the partial
        // message.
        val notSent = (result.failed + result.skipped)
            .filter { it in confirmed && it !in passed }
            .distinct()
        // Full success records analytics, shows the success screen and notifies the review prompt.
        if (notSent.isEmpty()) {
            analyticsTracker.track(AnalyticsEvent.CountersSubmitted)
            sendEffect(MetersSideEffect.ShowSendSuccess)
            reviewPrompt.onSuccess(ReviewTrigger.COUNTERS)
            return
        }
        analyticsTracker.track(AnalyticsEvent.CountersSubmittedPartially)
        reviewPrompt.onFailure()
        // Builds one line per counter, showing its serial number or the numeric oid when the
        // serial is null.
        val names = notSent.joinToString("\n") { oid ->
            list.counters.firstOrNull { it.oid == oid }?.serial ?: oid.toString()
        }
        sendEffect(
            MetersSideEffect.ShowSendPartial(TextResource.Res(R.string.meters_sent_partial, listOf(names))),
        )
    }

    /** Пересчитываем поля модалки ввода под текущий [pendingInput]. */
    private fun updateInputState() {
        val input = pendingInput ?: return
        val unitLabel = input.counter.unit.orEmpty()
        // A missing previous reading counts as zero. The placeholder falls back from the current
        // reading to the previous one, and then to zero.
        val previous = toMeterValue(input.counter.previous?.value) ?: BigDecimal.ZERO
        val current = toMeterValue(input.counter.current?.value)
            ?: toMeterValue(input.counter.previous?.value)
            ?: BigDecimal.ZERO
        val entered = input.input.toBigDecimal()
        val value = entered ?: current
        // Consumption is the entered value, or the placeholder value, minus the previous reading,
        // clamped at zero. For example, previous 100 with entered 95 gives 0, and the error line
        // quotes 100.
        val calculated = (value - previous).max(BigDecimal.ZERO)

        setState {
            copy(input = MeterInputState(
                counterOid = input.counter.oid,
                title = counterTitle(input.counter),
                location = input.counter.location?.takeIf { it.isNotBlank() }?.let { TextResource.Raw(it) }
                    ?: TextResource.Res(R.string.meters_not_set),
                previousText = toMeterValue(input.counter.previous?.value)?.let {
                    TextResource.Res(R.string.meters_last_value, listOf(appendUnit(formatMeterValue(it, input.unit), unitLabel)))
                },
                value = input.input.text,
                placeholder = formatMeterValue(current, input.unit),
                showDecimal = input.input.showDecimal,
                consumptionText = TextResource.Res(R.string.meters_calc_value, listOf(appendUnit(formatMeterValue(calculated, input.unit), unitLabel))),
                errorText = entered?.takeIf { it < previous }?.let {
                    TextResource.Res(R.string.meters_invalid_value, listOf(appendUnit(formatMeterValue(previous, input.unit), unitLabel)))
                },
                canApply = input.isNotDecreasing,
                torchOn = input.torchOn,
                hasPhoto = input.hasPhoto,
            ))
        }
    }

    /**
     * Dagger generates this factory, and callers supply the bundle that identifies the account.
     */
    @AssistedFactory
    internal interface Factory {
        fun create(bundle: MetersBundle): MetersViewModel
    }

    private companion object {
        /**
         * A BCP 47 language tag with no region is enough for the collator.
         */
        val RUSSIAN: Locale = Locale.forLanguageTag("ru")
    }
}
