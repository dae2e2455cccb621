/*
 * Supplies the view model component whose class-to-provider map Hilt's view model factory reads
 * when a view model is requested. The constructor creates one provider per view model from the
 * singleton component it receives, and getHiltViewModelMap pairs each class with its provider. The
 * map's keys must therefore match the class names that the activity component lists in
 * getViewModelKeys.
 */
package ru.cynetra.wifiscanner

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import javax.inject.Provider
import ru.cynetra.wifiscanner.ui.dialogs.NoWifiDialogViewModel
import ru.cynetra.wifiscanner.viewmodel.ChannelDialogViewModel
import ru.cynetra.wifiscanner.viewmodel.ChannelsViewModel
import ru.cynetra.wifiscanner.viewmodel.DebugViewModel
import ru.cynetra.wifiscanner.viewmodel.FeedbackViewModel
import ru.cynetra.wifiscanner.viewmodel.MainActivityViewModel
import ru.cynetra.wifiscanner.viewmodel.NetworkDetailsViewModel
import ru.cynetra.wifiscanner.viewmodel.NetworksScreenViewModel
import ru.cynetra.wifiscanner.viewmodel.SettingsViewModel

class `DaggerApplication_HiltComponents_SingletonC$ViewModelCImpl` : HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    ViewModelComponent,
    GeneratedComponent {

      /**
       * The fields are nullable vars only so the constructor body can assign them; after
       * construction none is null.
       */
      var channelDialogViewModelProvider: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? =
          null

      var channelsViewModelProvider: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? = null

      var debugViewModelProvider: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? = null

      var feedbackViewModelProvider: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? = null

      var mainActivityViewModelProvider: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? =
          null

      var networkDetailsViewModelProvider: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? =
          null

      var networksScreenViewModelProvider: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? =
          null

      var noWifiDialogViewModelProvider: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? =
          null

      var settingsViewModelProvider: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`? = null

      /** Each provider builds a new view model of its id (classId 1) from the singleton bindings. */
      constructor(singletonCImpl: `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl`) {
          // The ids must equal the view model cases of SwitchingProvider, from 0 for
          // ChannelDialogViewModel to 8 for SettingsViewModel, in the order of the fields above.
          // An unknown id fails with AssertionError only when get() runs.
          fun viewModel(id: Int) = `DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, id, 1)
          channelDialogViewModelProvider = viewModel(0)
          channelsViewModelProvider = viewModel(1)
          debugViewModelProvider = viewModel(2)
          feedbackViewModelProvider = viewModel(3)
          mainActivityViewModelProvider = viewModel(4)
          networkDetailsViewModelProvider = viewModel(5)
          networksScreenViewModelProvider = viewModel(6)
          noWifiDialogViewModelProvider = viewModel(7)
          settingsViewModelProvider = viewModel(8)
      }

      /**
       * The unchecked cast retypes the nullable SwitchingProvider values as Provider<ViewModel>; a
       * key paired with the wrong provider would return a view model of another class. A new map
       * is built on each call.
       */
      @Suppress("UNCHECKED_CAST")
      override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
          ChannelDialogViewModel::class.java to channelDialogViewModelProvider,
          ChannelsViewModel::class.java to channelsViewModelProvider,
          DebugViewModel::class.java to debugViewModelProvider,
          FeedbackViewModel::class.java to feedbackViewModelProvider,
          MainActivityViewModel::class.java to mainActivityViewModelProvider,
          NetworkDetailsViewModel::class.java to networkDetailsViewModelProvider,
          NetworksScreenViewModel::class.java to networksScreenViewModelProvider,
          NoWifiDialogViewModel::class.java to noWifiDialogViewModelProvider,
          SettingsViewModel::class.java to settingsViewModelProvider,
      ) as Map<Class<*>, Provider<ViewModel>>

      // No view model of the app is assisted-injected.
      override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
