package ru.cynetra.wifiscanner.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.font.FontWeight;

import ru.cynetra.compat.TypeCompat;

public abstract class TypeKt {
    /**
     * Built once when the class first loads; every reader shares this single instance.
     */
    public static final Typography Typography;

    static {
        // Only bodyLarge differs from Material3's defaults: 16 sp, 0.5 sp spacing, 18 sp lines.
        Typography = TypeCompat.bodyLargeTypography(16, FontWeight.Companion.getNormal(), 0.5d, 18);
    }
}
