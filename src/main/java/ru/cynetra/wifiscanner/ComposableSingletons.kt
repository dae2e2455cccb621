/*
 * Holds one shared composable lambda for the main activity, which shows the grant_permissions
 * string as row text with clipped overflow. Because it lives in an object, all callers share a
 * single lambda instance.
 */
package ru.cynetra.wifiscanner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

internal object ComposableSingletons {
    object MainActivityKt {
        val lambda1: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.grant_permissions),
                modifier = Modifier,
                textAlign = null,
                overflow = TextOverflow.Clip,
            )
        }
    }
}
