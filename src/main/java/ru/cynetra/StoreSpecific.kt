package ru.cynetra

import android.content.Context
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.Settings

/**
 * Holds the logger, settings and context that the store callbacks below read through their
 * captured values.
 */
class StoreSpecific (
    val log: Logger,
    val settings: Settings,
    val context: Context
)
