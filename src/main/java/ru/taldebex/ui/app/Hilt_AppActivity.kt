package ru.taldebex.ui.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import checks.StateChecks
import components.GeneratedComponentOwner
import entrypoints.EntryPointAccess
import factories.HiltViewModelFactory
import app.lifecycle.InternalFactoryFactoryProvider
import app.viewmodel.ActivityComponentManager
import app.viewmodel.ActivityRetainedViewModel
import providers.ViewModelLookup
import viewmodel.RetainedComponentFactory
import java.util.Objects

/**
 * Base activity that runs member injection once and lazily holds the single component manager for
 * this activity.
 */
abstract class Hilt_AppActivity : AppCompatActivity(), GeneratedComponentOwner {
    private var injected = false
    private val componentLock = Any()

    @Volatile
    private var cachedComponentManager: ActivityComponentManager? = null

    init {
        // Injection runs when the context becomes available, which is before the body of onCreate,
        // so injected members are usable there.
        addOnContextAvailableListener { inject() }
    }

    open fun createComponentManager(): ActivityComponentManager =
        ActivityComponentManager(this)

    final override fun generatedComponent(): Any =
        componentManager().generatedComponent()

    /**
     * Wraps the default factory so that injected view models and plain ones come from one factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val injectedParams = EntryPointAccess.get(InternalFactoryFactoryProvider::class.java, this)
            .getHiltInternalFactoryFactory()
        return HiltViewModelFactory(
            injectedParams.a,
            Objects.requireNonNull(defaultFactory),
            injectedParams.b
        )
    }

    open fun inject() {
        // The flag makes later calls do nothing, so members are injected at most once per
        // instance.
        if (!injected) {
            injected = true
            (generatedComponent() as AppActivity_GeneratedInjector).injectAppActivity(this as AppActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mgr: ActivityComponentManager = componentManager()

        val provider = mgr.retainedManager
        val activity = provider.owner
        val existingComponent = provider.context

        val viewProvider = RetainedComponentFactory(2, existingComponent)

        val store = activity.viewModelStore
        val extras = activity.defaultViewModelCreationExtras

        val vp = ViewModelLookup(store, viewProvider, extras)

        val modelClass = ActivityRetainedViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key uses the ViewModelProvider default-key format, so this returns the same retained
        // instance a plain ViewModelProvider lookup would.
        val holderFromVp: ActivityRetainedViewModel = vp.getViewModel(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$className",
            modelClass
        )
        val holder = holderFromVp.extrasHolder
        mgr.extrasHolder = holder

        // Extras are set only while the holder has none. onDestroy clears them, so each new
        // onCreate fills them again.
        if (holder.extras == null) {
            val fromCaller = mgr.activity

            val fromFrameworkUnsafe = fromCaller.defaultViewModelCreationExtras

            // Throws unless the holder belongs to a ComponentActivity, before any extras are
            // stored.
            StateChecks.checkState(
                holder.isComponentActivity,
                "setExtras should only be called for an Activity that extends ComponentActivity"
            )

            holder.extras = fromFrameworkUnsafe
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder may not be assigned yet, so a null one is skipped.
        componentManager().extrasHolder?.let { provider ->
            provider.extras = null
        }
    }

    override fun componentManager(): ActivityComponentManager {
        // Double-checked locking: the volatile field makes the first created manager visible to
        // all threads, so it is built at most once.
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
