package ru.cynetra.wifiscanner.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import ru.cynetra.compat.call

import ru.cynetra.wifiscanner.WifiBand

/**
 * band is fixed per instance.
 */
class WifiBandNameText(private val band: WifiBand): Function2<Composer, Int, Unit> {
    private fun content(composer: Composer, changed: Int) {
        // Recompose unless the inputs are unchanged and the composer may skip
        if((changed and 3) != 2 || !composer.skipping) {
            // invoke is not composable (a plain Function2): the body runs on the given composer
            composer.call {
            Text(text = band.getWifiBandName())
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
    override fun invoke(
        composer: Composer, changed: Int
    ) {
        // invoke only forwards to content, which owns the skip check.
        this.content(composer, changed)
    }
}
