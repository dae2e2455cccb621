/*
 * Suspending helper that invokes the supplied close callback once, directly.
 */
package ru.cynetra.wifiscanner.ui.dialogs

public suspend fun closeNoWifiDialog(close: kotlin.jvm.functions.Function0<kotlin.Unit>) {
    close()
}
