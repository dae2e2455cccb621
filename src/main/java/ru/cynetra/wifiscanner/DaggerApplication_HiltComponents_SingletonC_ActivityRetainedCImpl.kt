/*
 * Acts as the activity-retained component: it builds activity components and keeps one retained
 * lifecycle object. activityComponentBuilder passes the singleton component and this instance into
 * each ActivityCBuilder, so activities built from it share the lifecycle that
 * getActivityRetainedLifecycle returns.
 */
@file:Suppress("INVISIBLE_REFERENCE", "ABSTRACT_MEMBER_NOT_IMPLEMENTED")
package ru.cynetra.wifiscanner

import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder

class `DaggerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(
        val singletonCImpl: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`

    ) : ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
        ActivityRetainedComponent,
        GeneratedComponent {

      val activityRetainedCImpl = this

      /**
       * DoubleCheck keeps the first RetainedLifecycleImpl, so every call on this instance returns
       * the same object, while another retained component gets its own.
       */
      val provideActivityRetainedLifecycleProvider: Provider<Any> =
          DoubleCheck.provider(`DaggerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider`())

      override fun activityComponentBuilder(): ActivityComponentBuilder =
          DaggerApplication_HiltComponents_SingletonC.ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

      override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
          provideActivityRetainedLifecycleProvider.get() as ActivityRetainedLifecycle
  }
