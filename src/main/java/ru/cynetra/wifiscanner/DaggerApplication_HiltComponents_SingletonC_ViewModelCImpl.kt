@file:Suppress("ABSTRACT_MEMBER_NOT_IMPLEMENTED")
package ru.cynetra.wifiscanner

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent

/**
 * View model component. In SwitchingProvider, a non-zero classId selects the view model branch,
 * where ids 0 to 8 follow the order of the fields below. Each field is null until assigned.
 */
class `DaggerApplication_HiltComponents_SingletonC$ViewModelCImpl` : HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {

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

}
