/*
 * Waits the given milliseconds, then asks the activity to reload its ad.
 */
package ru.cynetra.wifiscanner

import kotlinx.coroutines.delay

suspend fun reloadAdAfterDelay(adReloadDelay: Long, activity: MainActivity) {
    delay(adReloadDelay)
    activity.loadAdInternal()
}
