package ru.cynetra.wifiscanner

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/**
 * Stored by name, so the constant names must not change.
 */
enum class NightTheme {
    AUTO, DISABLED, ENABLED
}

@Composable
fun NightTheme.isDarkTheme(): Boolean = when (this) {
    NightTheme.AUTO -> isSystemInDarkTheme()
    NightTheme.DISABLED -> false
    NightTheme.ENABLED -> true
}
