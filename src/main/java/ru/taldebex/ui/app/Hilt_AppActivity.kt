/*
 * Base activity for AppActivity that builds one ActivityComponentManager on first use and injects
 * the activity through it. Injection is triggered by the context-available callback, and a boolean
 * flag keeps it from running twice. The view model factory is wrapped with Hilt's activity
 * factory. When the application is a generated component manager, onCreate hands the creation
 * extras to the retained SavedStateHandleHolder, and onDestroy clears them.
 */
package ru.taldebex.ui.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

abstract class Hilt_AppActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    /**
     * Set before the injector call, so a second inject() call on the same instance does nothing.
     */
    private var injected = false
    private val componentLock = Any()

    /**
     * Volatile so the unlocked null check in componentManager() sees a manager published by
     * another thread.
     */
    @Volatile
    private var cachedComponentManager: ActivityComponentManager? = null

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        // The listener fires from ComponentActivity's creation, so injected fields are set before
        // code in a subclass's onCreate that follows super.onCreate.
        addOnContextAvailableListener { inject() }
    }

    open fun createComponentManager(): ActivityComponentManager =
        ActivityComponentManager(this)

    /**
     * The cast in inject() throws ClassCastException unless this instance is an AppActivity.
     */
    final override fun generatedComponent(): Any =
        componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as AppActivity_GeneratedInjector).injectAppActivity(this as AppActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained holder of the view models' SavedStateHandle gets this activity's creation
        // extras. Extras are set only while the holder has none. onDestroy clears them, so each
        // new onCreate fills them again.
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stays null when the application is not a GeneratedComponentManager, so the safe call
        // then clears nothing.
        savedStateHandleHolder?.clear()
    }

    override fun componentManager(): ActivityComponentManager {
        // Double-checked locking: the second check under componentLock stops two threads from each
        // creating a manager.
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager()
                }
            }
        }
        return cachedComponentManager!!
    }
}
