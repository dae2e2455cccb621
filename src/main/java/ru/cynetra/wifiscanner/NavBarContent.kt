/*
 * Draws one bottom navigation bar item per entry in navItemNames inside the caller's row scope. An
 * item's index ties it to its icon pair, its content description and its destination route, and
 * selectedItem decides which item shows as selected. Tapping an unselected item navigates to its
 * route with restoreState set. selectedItem is only read here, never written.
 */
package ru.cynetra.wifiscanner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavHostController

class NavBarContent(
        private val navItemNames: List<Int>,
        private val selectedItem: MutableIntState,
        private val navController: NavHostController,
        private val icons: List<Pair<ImageVector, ImageVector>>,
        private val contentDescrs: List<String>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // icons and contentDescrs are indexed by the same idx, so each needs at least as many
        // entries as navItemNames.
        navItemNames.forEachIndexed() { idx, value ->
            val isSelected = selectedItem.intValue == idx
            // Keyed on isSelected, so the click handler is rebuilt whenever selection changes.
            val onClick = remember(isSelected, idx, navController) { {
                // Tapping the already selected item does nothing; only indices 0 to 2 have routes,
                // so any further item gets an empty click.
                if (!isSelected) when (idx) {
                    0/*scanner*/ -> navController.navigate("networks") { restoreState = true }
                    1/*channels*/ -> navController.navigate("channels") { restoreState = true }
                    2/*settings*/ -> navController.navigate("settings") { restoreState = true }
                }
            } }
            scope.NavigationBarItem(
                    selected = isSelected,
                    onClick = onClick,
                    icon = {
                        Icon(
                                imageVector = if (isSelected) {
                                    icons[idx].second // selected icon
                                } else {
                                    icons[idx].first // unselected icon
                                },
                                contentDescription = null,
                        )
                    },
                    label = {
                        Text(
                            text = stringResource(id = value),
                            modifier = Modifier.semantics {
                                // The label carries the accessibility text because the icon's
                                // description is null.
                                contentDescription = contentDescrs[idx]
                            }
                        )
                    }
            )
        }
    }
}
