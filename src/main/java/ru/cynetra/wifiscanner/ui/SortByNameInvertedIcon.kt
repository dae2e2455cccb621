package ru.cynetra.wifiscanner.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.RadioButtonChecked
import androidx.compose.material.icons.rounded.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import ru.cynetra.compat.call

import ru.cynetra.wifiscanner.viewmodel.NetworksScreenViewModel

/**
 * Mirror of SortByNameIcon over the same model.sortByName, read afresh on each composition.
 */
class SortByNameInvertedIcon(private val model: NetworksScreenViewModel): Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Recompose unless the inputs are unchanged and the composer may skip
        if((changed and 3) != 2 || !composer.skipping) {
            // invoke is not composable (a plain Function2): the body runs on the given composer
            composer.call {
            Icon(
                imageVector = if (model.sortByName.value) {
                    Icons.Rounded.RadioButtonUnchecked
                } else {
                    Icons.Rounded.RadioButtonChecked
                }, contentDescription = null
            )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
