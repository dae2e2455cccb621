package ru.cynetra.wifiscanner.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The app's Hilt module, as the singleton component holds it. Its bindings (the logger, Crashlytics,
 * Analytics, the notification manager, Remote Config, the vendor database, the clipboard and the
 * vibrator) have no bodies here: the hand-written component
 * (DaggerApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider) holds them inlined,
 * as the optimiser left them, under ids 0, 1, 3, 4, 5, 8, 11 and 12.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule
