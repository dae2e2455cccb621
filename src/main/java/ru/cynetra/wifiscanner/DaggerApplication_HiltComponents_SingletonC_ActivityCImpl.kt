/*
 * Acts as the activity-level injection component: it injects MainActivity's fields from singleton
 * providers and gives Hilt what it needs to create view models for the activity.
 * getHiltInternalFactoryFactory joins the class-name set from getViewModelKeys with a new
 * ViewModelCBuilder from getViewModelComponentBuilder. A view model can therefore be created only
 * when its class name is in that set and the view model component built from singletonCImpl has a
 * provider for it. Every object handed out here comes from singletonCImpl; activityRetainedCImpl
 * is kept but not read in this class.
 */
@file:Suppress("INVISIBLE_REFERENCE", "UNRESOLVED_IMPORT", "ABSTRACT_MEMBER_NOT_IMPLEMENTED")
package ru.cynetra.wifiscanner
import ru.cynetra.compat.*

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import ru.cynetra.compat.LazyClassKeyMap
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.cynetra.logger.Logger

class `DaggerApplication_HiltComponents_SingletonC$ActivityCImpl`(
        val singletonCImpl: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`,

        val activityRetainedCImpl: `DaggerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`

    ) : DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        GeneratedComponent,
        ActivityComponent,
        MainActivity_GeneratedInjector {
      // Keys of all view models that can be created through Hilt
      override fun getViewModelKeys(): LazyClassKeyMap {
          // The expected size of 9 equals the nine puts below. A new view model needs a put here
          // and a matching provider in the view model component's map, or the two sets disagree.
          val builder = ImmutableMap.builderWithExpectedSize<String, Boolean>(9)
          val value = true
          builder.put("ru.cynetra.wifiscanner.viewmodel.ChannelDialogViewModel", value)
          builder.put("ru.cynetra.wifiscanner.viewmodel.ChannelsViewModel", value)
          builder.put("ru.cynetra.wifiscanner.viewmodel.DebugViewModel", value)
          builder.put("ru.cynetra.wifiscanner.viewmodel.FeedbackViewModel", value)
          builder.put("ru.cynetra.wifiscanner.viewmodel.MainActivityViewModel", value)
          builder.put("ru.cynetra.wifiscanner.viewmodel.NetworkDetailsViewModel", value)
          builder.put("ru.cynetra.wifiscanner.viewmodel.NetworksScreenViewModel", value)
          builder.put("ru.cynetra.wifiscanner.ui.dialogs.NoWifiDialogViewModel", value)
          builder.put("ru.cynetra.wifiscanner.viewmodel.SettingsViewModel", value)
          // buildOrThrow throws IllegalArgumentException on a duplicate key, so each class name
          // may be put only once.
          val map = builder.buildOrThrow()
          return LazyClassKeyMap(map)
      }

      /**
       * Each call returns a new builder bound to the same singletonCImpl.
       */
      override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
          DaggerApplication_HiltComponents_SingletonC.ViewModelCBuilder(singletonCImpl)

      // The view models of the keys above are made through this factory, for the activity and for
      // navigation back stack entries alike.
      override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
          DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder())

      override fun injectMainActivity(mainActivity: MainActivity) {
          // Each of these providers is DoubleCheck-wrapped, so every MainActivity gets the same
          // Logger, FirebaseRemoteConfig and Settings objects; the first injection may construct
          // them.
          mainActivity.log = singletonCImpl.provideLoggerProvider.get() as Logger
          mainActivity.remoteConfig = singletonCImpl.provideFirebaseRemoteConfigProvider.get() as FirebaseRemoteConfig
          mainActivity.settings = singletonCImpl.settingsProvider.get() as Settings
      }
  }
