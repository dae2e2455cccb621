/*
 * Base class for MainActivity that performs Hilt field injection and wires in Hilt's ViewModel
 * factory and saved-state handling. Injection runs once from the context-available listener,
 * through a component manager that is created lazily under a lock. onCreate hands the saved-state
 * holder its extras, and onDestroy clears it.
 */
package ru.cynetra.wifiscanner

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

abstract class Hilt_MainActivity : AppCompatActivity(), GeneratedComponentManager<Any?> {
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock: Any = Any()
    /**
     * Keeps injection from running twice if the context-available callback fires again.
     */
    private var injected: Boolean = false

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener { inject() }
    }

    protected open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this as MainActivity)
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    open fun componentManager(): ActivityComponentManager {
        // The volatile field lets this unlocked check see a manager already published by another
        // thread. The second check inside the lock stops two threads from both creating one.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    protected open fun createComponentManager(): ActivityComponentManager {
        return ActivityComponentManager(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when the Application is itself a Hilt component manager. The holder's extras
        // are set only while it is invalid.
        if (application is GeneratedComponentManager<*>) {
            this.savedStateHandleHolder = componentManager().savedStateHandleHolder
            if (this.savedStateHandleHolder!!.isInvalid) {
                this.savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder!!.clear()
        }
    }

    /**
     * Wraps the default factory so that ViewModels requested from this activity go through Hilt's
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }
}
