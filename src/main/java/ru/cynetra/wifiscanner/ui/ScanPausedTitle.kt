/*
 * Draws the networks screen title: the app name on a single line, with a small scan-paused label
 * below it that appears only while the view model's scanPaused value is true. The column centres
 * both lines horizontally and stacks them from the top, so the label adds a second row under the
 * name rather than replacing it.
 */
package ru.cynetra.wifiscanner.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement.Top
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import ru.cynetra.compat.call
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow.Companion.Ellipsis

import ru.cynetra.wifiscanner.R
import ru.cynetra.wifiscanner.viewmodel.NetworksScreenViewModel

class ScanPausedTitle(private val model: NetworksScreenViewModel): Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Recompose unless the inputs are unchanged and the composer may skip
        if((changed and 3) != 2 || !composer.skipping) {
            // invoke is not composable (a plain Function2): the body runs on the given composer
            composer.call {
            Column(
                horizontalAlignment = CenterHorizontally,
                verticalArrangement = Top
            ) {
                // maxLines 1 with Ellipsis cuts a long app name short instead of wrapping it.
                Text(
                    text = stringResource(R.string.app_name),
                    modifier = Modifier,
                    maxLines = 1,
                    overflow = Ellipsis
                )
                // Animates the label in while scanPaused is true and out when it turns false.
                AnimatedVisibility(model.scanPaused.value) {
                    Text(
                        text = stringResource(R.string.scan_paused),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            }
        } else {
            // Skipping leaves the title as last composed.
            composer.skipToGroupEnd()
        }
    }
}
