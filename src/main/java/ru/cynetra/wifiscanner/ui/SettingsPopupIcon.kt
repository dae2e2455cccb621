package ru.cynetra.wifiscanner.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import ru.cynetra.compat.call
import androidx.compose.ui.graphics.vector.ImageVector

class SettingsPopupIcon(private val icon: ImageVector): Function2<Composer, Int, Unit>{
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Recompose unless the inputs are unchanged and the composer may skip
        if((changed and 3) != 2 || !composer.skipping) {
            // A null contentDescription marks the icon as decorative, so screen readers pass over
            // it.
            // invoke is not composable (a plain Function2): the body runs on the given composer
            composer.call {
            Icon(
                imageVector = icon,
                contentDescription = null
            )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
