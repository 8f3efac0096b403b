package app.meters

import app.actions.OneArgActionRef
import app.attributes.TypedValueCodec
import bridatec.AttributeValue
import bridatec.MutableValue
import og.b0_2
import og.c_2
import og.n_2
import og.x_2
import ru.taldebex.core.text.TextResource
import ru.taldebex.ui.meters.MetersUiState
import ru.taldebex.ui.talranex.TalraNexSideEffect
import ru.taldebex.ui.talranex.TalraNexViewModel
import tf.b_2

/**
 * kind picks the behaviour: 0 copies a MetersUiState, 1 reports an error through an
 * TalraNexViewModel, anything else fills a MutableValue. value and input must match the kind, or
 * the casts throw ClassCastException.
 */
class MetersCallbackLambda(
    private val kind: Int,
    private val value: Any?,
    private val flag: Boolean,
) : (Any?) -> Any? {

    /**
     * Shortcut for kind 0: value becomes the new sections and flag the new canSend.
     */
    constructor(
        value: b_2,
        flag: Boolean,
    ) : this(
        kind = 0,
        flag = flag,
        value = value,
    )

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> (input as MetersUiState).copy(
            sections = value as b_2,
            canSend = flag,
        )

        1 -> {
            val viewModel = value as TalraNexViewModel
            val message = input as String
            // A true flag suppresses the error effect. The result is Unit either way.
            if (!flag) {
                viewModel.sendEffect(TalraNexSideEffect.ShowError(message = TextResource.Raw(raw = message)))
            }
            Unit
        }

        else -> {
            val captured = value as OneArgActionRef
            val mv = input as MutableValue
            // A true flag leaves key null instead of reading the initial message.
            mv.key = if (flag) null else captured("io.github.example.bridatec.extra.INITIAL_MESSAGE") as String?
            mv.label = captured("io.github.example.bridatec.extra.TITLE") as String?
            val mapping = captured("io.github.example.bridatec.extra.CONVERSATION_ATTRIBUTES") as String?
            // Only string values of a JSON object that decode successfully are kept; a parse error gives an empty map.
            var attributes: Map<String, AttributeValue> = emptyMap()
            if (mapping != null) {
                // A parsed result that is not x_2 also leaves attributes empty.
                val json = runCatching { c_2.d.a(mapping, n_2.a) as? x_2 }.getOrNull()
                if (json != null) {
                    attributes = buildMap {
                        for ((key, element) in json.t) {
                            val primitive = (element as? b0_2)?.takeIf { it.c() } ?: continue
                            val content = primitive.b() ?: continue
                            TypedValueCodec.decode(content)?.let { put(key as String, it) }
                        }
                    }
                }
            }
            // data is always replaced, so a missing mapping clears any earlier attributes.
            mv.data = attributes
            Unit
        }
    }
}
