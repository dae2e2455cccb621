package ru.cynetra.wifiscanner

import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base class of the @HiltAndroidApp [Application], as Hilt's Gradle plugin would generate it: it owns
 * the singleton component and injects the application before its onCreate runs.
 */
abstract class Hilt_Application : android.app.Application(), GeneratedComponentManager<Any> {
    private var injected = false

    // Built on first use, from the application context.
    private val componentManager = ApplicationComponentManager {
        DaggerApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        hiltInternalInject()
        super.onCreate()
    }

    protected open fun hiltInternalInject() {
        if (!injected) {
            injected = true
            (generatedComponent() as Application_GeneratedInjector).injectApplication(this as Application)
        }
    }
}
