package ru.taldebex.model.system

import android.content.Context
import androidx.annotation.StringRes

/**
 * Gives view models the app's strings without holding a view.
 */
class ResourceManager(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)
}
