/*
 * Builds the app's two fixed Material3 colour schemes from ColorKt's packed colour values.
 * AppTheme picks one of them, or the system's dynamic scheme, and wraps content in MaterialTheme
 * with TypeKt's typography. The fixed schemes are top-level vals, created once and shared by every
 * AppTheme call. Only the dynamic schemes are built from the Context again on each composition of
 * AppTheme.
 */
package ru.cynetra.wifiscanner.ui.theme

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

// ColorKt keeps each colour as the packed value of a Compose Color.
private fun c(packed: Long) = Color(packed.toULong())

/**
 * Every colour role of lightColorScheme is set here from its ColorKt ...Light value. A role left
 * out would keep the library's default instead of the app's colour. toULong keeps the bit pattern,
 * so a Long that reads as negative still gives the same Color.
 */
private val lightScheme = lightColorScheme(
    primary = c(ColorKt.primaryLight), onPrimary = c(ColorKt.onPrimaryLight),
    primaryContainer = c(ColorKt.primaryContainerLight), onPrimaryContainer = c(ColorKt.onPrimaryContainerLight),
    secondary = c(ColorKt.secondaryLight), onSecondary = c(ColorKt.onSecondaryLight),
    secondaryContainer = c(ColorKt.secondaryContainerLight),
    onSecondaryContainer = c(ColorKt.onSecondaryContainerLight), tertiary = c(ColorKt.tertiaryLight),
    onTertiary = c(ColorKt.onTertiaryLight), tertiaryContainer = c(ColorKt.tertiaryContainerLight),
    onTertiaryContainer = c(ColorKt.onTertiaryContainerLight), error = c(ColorKt.errorLight),
    onError = c(ColorKt.onErrorLight), errorContainer = c(ColorKt.errorContainerLight),
    onErrorContainer = c(ColorKt.onErrorContainerLight), background = c(ColorKt.backgroundLight),
    onBackground = c(ColorKt.onBackgroundLight), surface = c(ColorKt.surfaceLight),
    onSurface = c(ColorKt.onSurfaceLight), surfaceVariant = c(ColorKt.surfaceVariantLight),
    onSurfaceVariant = c(ColorKt.onSurfaceVariantLight), outline = c(ColorKt.outlineLight),
    outlineVariant = c(ColorKt.outlineVariantLight), scrim = c(ColorKt.scrimLight),
    inverseSurface = c(ColorKt.inverseSurfaceLight), inverseOnSurface = c(ColorKt.inverseOnSurfaceLight),
    inversePrimary = c(ColorKt.inversePrimaryLight), surfaceDim = c(ColorKt.surfaceDimLight),
    surfaceBright = c(ColorKt.surfaceBrightLight),
    surfaceContainerLowest = c(ColorKt.surfaceContainerLowestLight),
    surfaceContainerLow = c(ColorKt.surfaceContainerLowLight),
    surfaceContainer = c(ColorKt.surfaceContainerLight),
    surfaceContainerHigh = c(ColorKt.surfaceContainerHighLight),
    surfaceContainerHighest = c(ColorKt.surfaceContainerHighestLight)
)

/**
 * Sets the same roles as lightScheme, each from its ...Dark value. Switching darkTheme therefore
 * replaces every app colour rather than mixing the two sets.
 */
private val darkScheme = darkColorScheme(
    primary = c(ColorKt.primaryDark), onPrimary = c(ColorKt.onPrimaryDark),
    primaryContainer = c(ColorKt.primaryContainerDark), onPrimaryContainer = c(ColorKt.onPrimaryContainerDark),
    secondary = c(ColorKt.secondaryDark), onSecondary = c(ColorKt.onSecondaryDark),
    secondaryContainer = c(ColorKt.secondaryContainerDark),
    onSecondaryContainer = c(ColorKt.onSecondaryContainerDark), tertiary = c(ColorKt.tertiaryDark),
    onTertiary = c(ColorKt.onTertiaryDark), tertiaryContainer = c(ColorKt.tertiaryContainerDark),
    onTertiaryContainer = c(ColorKt.onTertiaryContainerDark), error = c(ColorKt.errorDark),
    onError = c(ColorKt.onErrorDark), errorContainer = c(ColorKt.errorContainerDark),
    onErrorContainer = c(ColorKt.onErrorContainerDark), background = c(ColorKt.backgroundDark),
    onBackground = c(ColorKt.onBackgroundDark), surface = c(ColorKt.surfaceDark),
    onSurface = c(ColorKt.onSurfaceDark), surfaceVariant = c(ColorKt.surfaceVariantDark),
    onSurfaceVariant = c(ColorKt.onSurfaceVariantDark), outline = c(ColorKt.outlineDark),
    outlineVariant = c(ColorKt.outlineVariantDark), scrim = c(ColorKt.scrimDark),
    inverseSurface = c(ColorKt.inverseSurfaceDark), inverseOnSurface = c(ColorKt.inverseOnSurfaceDark),
    inversePrimary = c(ColorKt.inversePrimaryDark), surfaceDim = c(ColorKt.surfaceDimDark),
    surfaceBright = c(ColorKt.surfaceBrightDark), surfaceContainerLowest = c(ColorKt.surfaceContainerLowestDark),
    surfaceContainerLow = c(ColorKt.surfaceContainerLowDark), surfaceContainer = c(ColorKt.surfaceContainerDark),
    surfaceContainerHigh = c(ColorKt.surfaceContainerHighDark),
    surfaceContainerHighest = c(ColorKt.surfaceContainerHighestDark)
)

/**
 * The app's Material3 theme: the light or dark scheme of ColorKt with TypeKt's typography, or the
 * wallpaper-based dynamic colours when asked for and the platform has them (Android 12+).
 */
@Composable
fun AppTheme(darkTheme: Boolean, dynamicColor: Boolean = false, content: @Composable () -> Unit) {
    // Only the dynamic branch uses the Context, to read the system's colour palette.
    val context = LocalContext.current
    // The first true branch wins, so dynamic colour overrides the app's own schemes. Example:
    // dynamicColor = true and darkTheme = true gives darkScheme on API 30, since the first branch
    // is skipped, and dynamicDarkColorScheme on API 31.
    val colorScheme = when {
        // VERSION_CODES.S is API 31, the first level that provides the dynamic scheme functions.
        // The SDK check must therefore stay ahead of those calls in this condition.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        darkTheme -> darkScheme
        else -> lightScheme
    }
    // content is passed straight through, so everything it composes reads these colours and
    // TypeKt.Typography through MaterialTheme.
    MaterialTheme(colorScheme = colorScheme, typography = TypeKt.Typography, content = content)
}
