package ru.taldebex.core.text

import android.content.Context
import androidx.annotation.StringRes

/**
 * Текст для UI, который ещё не привязан к [Context]: строковый ресурс с аргументами
 * ([Res]) или готовая строка ([Raw]). Превращается в строку через [resolve].
 */
sealed interface TextResource {

    /** Строка для показа в текущей локали. */
    fun resolve(context: Context): String

    /** Строковый ресурс [id]; непустые [args] подставляются в шаблон. */
    data class Res @JvmOverloads constructor(
        @StringRes val id: Int,
        val args: List<Any> = emptyList(),
    ) : TextResource {
        override fun resolve(context: Context): String =
            if (args.isEmpty()) context.getString(id) else context.getString(id, *args.toTypedArray())
    }

    /** Готовая строка, показывается как есть. */
    data class Raw(val value: String) : TextResource {
        override fun resolve(context: Context): String = value
    }
}
