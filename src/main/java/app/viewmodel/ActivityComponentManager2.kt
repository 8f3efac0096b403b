/*
 * Lazily gets the activity's retained component by fetching ActivityRetainedViewModel from the
 * activity's ViewModelStore through ViewModelLookup and a ViewModelFactory, then caching its
 * componentSource. generatedComponent uses double-checked locking on lock over a volatile field,
 * so concurrent first calls build it once.
 */
package app.viewmodel

import app.component.RetainedComponent
import app.di.ComponentProvider
import provider.ViewModelLookup
import ru.taldebex.ui.app.Hilt_AppActivity
import viewmodel.ViewModelFactory

class ActivityComponentManager2(
    val activity: Hilt_AppActivity
) : ComponentProvider {

    @Volatile
    var component: RetainedComponent? = null
    val lock = Any()
    val owner = activity

    override fun generatedComponent(): Any? =
        component ?: synchronized(lock) {
            component ?: ViewModelFactory(2, owner).let {
                ViewModelLookup(
                    activity.viewModelStore,
                    it,
                    activity.defaultViewModelCreationExtras
                ).let { provider ->
                    val vmClass = ActivityRetainedViewModel::class
                    // qualifiedName is null for local or anonymous classes, hence the throw.
                    val key = vmClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    (provider.getViewModel("androidx.lifecycle.ViewModelProvider.DefaultKey:$key", vmClass) as ActivityRetainedViewModel)
                        .componentSource
                }
            }.also { component = it }
        }
}
