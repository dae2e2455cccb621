/*
 * Keeps the debug screen's fixed UI pieces as lambda values: a title text, a back-arrow icon
 * button, and the labels for two row-scoped buttons, one for requesting a review and one for
 * filling the vendor database.
 */
package ru.cynetra.wifiscanner.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$DebugScreeenKt` {
    val lambda_1: @Composable (() -> Unit) = {
        Text("Debug menu")
    }

    val lambda_2: @Composable (RowScope.() -> Unit) = {
        IconButton(
            onClick = {},
        ) {
            // The content description gives accessibility services a spoken label for this
            // icon-only button.
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "back")
        }
    }

    val lambda_3: @Composable (RowScope.() -> Unit) = {
        Text(text = "Request review ⭐️")
    }

    val lambda_4: @Composable (RowScope.() -> Unit) = {
        Text(text = "Populate vendor db")
    }
}
