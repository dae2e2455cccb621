// Compose Material3 Typography and UI TextStyle, built here for ui/theme/TypeKt.java, which called them through
// R8's outlined constructors.
package ru.cynetra.compat

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// ui/theme/TypeKt.java built its Typography through R8's outlined TextStyle/Typography constructors
// (default masks 16645977 and 32255: only fontFamily, fontWeight, fontSize, letterSpacing, lineHeight
// of bodyLarge given). Java cannot call Compose's mangled constructors, so the Kotlin side builds it.
object TypeCompat {
    @JvmStatic
    fun bodyLargeTypography(fontSize: Int, fontWeight: FontWeight, letterSpacing: Double, lineHeight: Int) = Typography(
        bodyLarge = TextStyle(
            fontFamily = FontFamily.Default,
            fontWeight = fontWeight,
            fontSize = fontSize.sp,
            lineHeight = lineHeight.sp,
            letterSpacing = letterSpacing.sp,
        )
    )
}
