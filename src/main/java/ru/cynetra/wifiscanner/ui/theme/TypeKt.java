package ru.cynetra.wifiscanner.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import okio.Utf8;

public abstract class TypeKt {
    /**
     * Built once when the class first loads; every reader shares this single instance.
     */
    public static final Typography Typography;

    static {
        FontWeight fontWeightNormal = FontWeight.Normal;
        // The trailing int arguments are default-parameter masks.
        Typography = new Typography(new TextStyle(0L, Utf8.getSp(16), fontWeightNormal, Utf8.getSp(0.5d), 0, Utf8.getSp(18), 16645977), 32255);
    }
}
