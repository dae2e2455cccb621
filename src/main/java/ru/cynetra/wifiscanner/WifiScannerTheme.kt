package ru.cynetra.wifiscanner

import androidx.compose.runtime.Composable
import ru.cynetra.wifiscanner.ui.theme.AppTheme

/** The name MainActivity uses for the app theme (ui.theme.AppTheme), without dynamic colours. */
@Composable
fun WifiScannerTheme(darkTheme: Boolean, content: @Composable () -> Unit) = AppTheme(darkTheme, content = content)
