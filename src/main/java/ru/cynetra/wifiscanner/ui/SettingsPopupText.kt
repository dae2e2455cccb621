package ru.cynetra.wifiscanner.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import ru.cynetra.compat.call
import androidx.compose.ui.res.stringResource

/**
 * text is a string resource id, resolved at composition time.
 */
class SettingsPopupText(private val text: Int): Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Recompose unless the inputs are unchanged and the composer may skip
        if ((changed and 3) != 2 || !composer.skipping) {
            // invoke is not composable (a plain Function2): the body runs on the given composer
            composer.call {
            Text(text = stringResource(text))
            }
        } else {
            // Skipping still moves the composer past this group.
            composer.skipToGroupEnd()
        }
    }
}
