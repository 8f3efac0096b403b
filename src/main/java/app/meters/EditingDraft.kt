package app.meters

import ru.taldebex.core.model.counters.Counter
import ru.taldebex.core.model.counters.CounterUnit
import ru.taldebex.ui.meters.MeterValueInput
import ru.taldebex.ui.meters.MeterValueInputKt.toMeterValue
import java.math.BigDecimal

/** Черновик редактируемого счётчика: введённое значение, фото и фонарик. */
data class EditingDraft(
    val counter: Counter,
    val unit: CounterUnit,
    val input: MeterValueInput,
    val hadDraft: Boolean,
    val torchOn: Boolean,
    val hasPhoto: Boolean,
) {
    /**
     * Введённое значение не ниже предыдущих показаний (без них — не ниже нуля).
     * Если ввод не даёт числа, ответ берётся из [hadDraft].
     */
    val isNotDecreasing: Boolean
        get() = input.toBigDecimal()?.let { it >= (toMeterValue(counter.previous?.value) ?: BigDecimal.ZERO) }
            ?: hadDraft

    /**
     * Prints "Editing" instead of the class name and omits the derived isNotDecreasing. equals and
     * hashCode still use all six fields.
     */
    override fun toString(): String =
        "Editing(counter=$counter, unit=$unit, input=$input, hadDraft=$hadDraft, torchOn=$torchOn, hasPhoto=$hasPhoto)"
}
