package ru.taldebex.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Reads a value from the fragment (e.g. its bundle) once, on first access, and keeps it. */
class BundleExtractorDelegate<T>(private val initializer: (Fragment) -> T) : ReadOnlyProperty<Fragment, T> {
    private var value: Any? = UNSET
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (value === UNSET) value = initializer(thisRef)
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
    private object UNSET
}

/** The fragment's view model made by its assisted factory [F] (Hilt's creation callback). */
inline fun <reified F : Any, reified VM : ViewModel> Fragment.assistedViewModel(noinline create: F.() -> VM): Lazy<VM> =
    viewModels(extrasProducer = { defaultViewModelCreationExtras.withCreationCallback<F> { it.create() } })
