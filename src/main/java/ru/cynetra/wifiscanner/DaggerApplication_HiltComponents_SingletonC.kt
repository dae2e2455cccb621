package ru.cynetra.wifiscanner

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.Preconditions
import ru.cynetra.wifiscanner.di.AppModule

// The parts of Hilt's generated component that the tree lacks: the outer component with its builder
// and the builders of the activity-retained, activity and view-model components. They are written by
// hand like the rest of the component, because the build runs no annotation processing.

class DaggerApplication_HiltComponents_SingletonC private constructor() {

    class Builder {
        private var appModule: AppModule? = null
        private var applicationContextModule: ApplicationContextModule? = null

        fun appModule(appModule: AppModule) = apply { this.appModule = Preconditions.checkNotNull(appModule) }

        fun applicationContextModule(module: ApplicationContextModule) =
            apply { applicationContextModule = Preconditions.checkNotNull(module) }

        fun build(): `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl` {
            // The application context has no default; AppModule holds no state and has one.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule::class.java)
            return `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`(appModule ?: AppModule(), applicationContextModule!!)
        }
    }

    class ActivityRetainedCBuilder(
        private val singletonCImpl: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`
    ) : ActivityRetainedComponentBuilder {
        private var savedStateHandleHolder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) =
            apply { savedStateHandleHolder = Preconditions.checkNotNull(holder) }

        // The holder is required, although no binding of this component reads it.
        override fun build(): ActivityRetainedComponent {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
            return `DaggerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(singletonCImpl)
        }
    }

    class ActivityCBuilder(
        private val singletonCImpl: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`,
        private val activityRetainedCImpl: `DaggerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
    ) : ActivityComponentBuilder {
        private var activity: Activity? = null

        override fun activity(activity: Activity) = apply { this.activity = Preconditions.checkNotNull(activity) }

        override fun build(): ActivityComponent {
            Preconditions.checkBuilderRequirement(activity, Activity::class.java)
            return `DaggerApplication_HiltComponents_SingletonC$ActivityCImpl`(singletonCImpl, activityRetainedCImpl)
        }
    }

    class ViewModelCBuilder(
        private val singletonCImpl: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`
    ) : ViewModelComponentBuilder {
        private var savedStateHandle: SavedStateHandle? = null
        private var viewModelLifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle) = apply { savedStateHandle = Preconditions.checkNotNull(handle) }

        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) =
            apply { viewModelLifecycle = Preconditions.checkNotNull(lifecycle) }

        // No view model of the app takes a SavedStateHandle; the component needs both all the same.
        override fun build(): ViewModelComponent {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
            return `DaggerApplication_HiltComponents_SingletonC$ViewModelCImpl`(singletonCImpl)
        }
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}

/** Members injection of [Application], implemented by the singleton component. */
interface Application_GeneratedInjector {
    fun injectApplication(application: Application)
}

/** Members injection of [MainActivity], implemented by the activity component. */
interface MainActivity_GeneratedInjector {
    fun injectMainActivity(mainActivity: MainActivity)
}
