package ru.cynetra.wifiscanner.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composer
import ru.cynetra.compat.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.cynetra.wifiscanner.viewmodel.NetworksScreenViewModel

class HiddenNetworksContent(private val model: NetworksScreenViewModel): Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Recompose unless the inputs are unchanged and the composer may skip
        if((changed and 3) != 2 || !composer.skipping) {
            // Keeps at least 24 dp of width whether or not the content is visible, so the
            // surrounding layout does not jump.
            // invoke is not composable (a plain Function2): the body runs on the given composer
            composer.call {
            Box(modifier = Modifier.defaultMinSize(minWidth = 24.dp)) {
                // Fade in and out only; lambda_13 is shown while model.showHiddeNetworks is true.
                AnimatedVisibility(
                    visible = model.showHiddeNetworks.value,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    content = ComposableSingletonsNetworksScreen.lambda_13
                )
            }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
