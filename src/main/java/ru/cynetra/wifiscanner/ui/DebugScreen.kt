package ru.cynetra.wifiscanner.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import ru.cynetra.compat.cast
import ru.cynetra.wifiscanner.DebugTopBar
import ru.cynetra.wifiscanner.`MainActivity$onCreate$1$1$1`
import ru.cynetra.wifiscanner.viewmodel.DebugViewModel

/**
 * The debug screen: the ads switch, "Request review" and "Populate vendor db" (the content is
 * `MainActivity$onCreate$1$1$1` classId 2). The review is launched here, with this screen's
 * activity, once the view model asks for it. The bar's arrow runs the screen's one callback,
 * onPermission (the route opens the no-Wi-Fi / permission dialog with it); system Back leaves.
 */
@Composable
fun DebugScreen(onPermission: () -> Unit, model: DebugViewModel = hiltViewModel()) {
    val activity = LocalActivity.current
    if (model.reviewRequested.value && activity != null) {
        LaunchedEffect(Unit) {
            model.reviewRequested.value = false
            model.storeSpecific.requestReview(activity)
        }
    }
    val content: @Composable (PaddingValues) -> Unit = remember(model) { `MainActivity$onCreate$1$1$1`(2, model).cast() }
    Scaffold(topBar = { DebugTopBar("Debug menu", onPermission)() }, content = content)
}
