/*
 * Draws the Wi-Fi networks screen body in Compose. It shows an optional rating banner above an
 * area that holds either a searching animation with Wi-Fi and location hints, or a lazy list of
 * network cards. The owner builds an instance with the current list, callbacks, view model and
 * Context, then calls it like a composable with the scaffold's padding. The view model's
 * wifiEnabled and locationEnabled states choose which hints appear. The Context starts the system
 * settings screens behind those hints.
 */
package ru.cynetra.wifiscanner.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOff

import androidx.compose.material.icons.filled.WifiOff

import ru.cynetra.wifiscanner.NetworkInfo
import ru.cynetra.wifiscanner.R
import ru.cynetra.wifiscanner.viewmodel.NetworksScreenViewModel

/**
 * Every constructor value is a read-only property. Each call to invoke redraws from the same list
 * and flags, so newer scan results need a new instance.
 */
class NetworksScreenContent(
    private val isRateNeeded: Boolean,
    private val onRateApp: () -> Unit,
    private val networksInfo: List<NetworkInfo>,
    private val onClickNetwork: (NetworkInfo) -> Unit,
    private val model: NetworksScreenViewModel,
    private val context: Context
) {
    /**
     * Declared as an operator so callers can write content(innerPadding) inside a composable
     * scope. It reads model.wifiEnabled and model.locationEnabled, so a change to either state
     * causes recomposition.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Only the top inset from innerPadding is applied here; the bottom and side insets are not
        // used in this layout.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding())
        ) {
            // The banner animates in and out when isRateNeeded differs between compositions at
            // this call site.
            AnimatedVisibility(isRateNeeded) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The inner row fills the width so that weight(1f) on the question text takes
                    // all the space left between the fixed-size image and the button.
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painterResource(R.drawable.rate),
                            contentDescription = "",
                            modifier = Modifier.padding(start = 16.dp).size(30.dp),
                            contentScale = ContentScale.Fit
                        )
                        Text(
                            stringResource(R.string.rate_question),
                            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Button({ onRateApp() }, modifier = Modifier.padding(start = 4.dp, end = 16.dp)) {
                            Text(stringResource(R.string.rate_button))
                        }
                    }
                }
            }
            // weight(1f) gives this box whatever height the Column has left after the banner,
            // whether the banner is shown or not.
            Box(Modifier.fillMaxWidth().weight(1f)) {
                // The composition is loaded asynchronously from the app assets and remembered
                // across recompositions. Until it is ready, the value is null and the animation
                // draws nothing.
                val composition by rememberLottieComposition(LottieCompositionSpec.Asset("lottie/searching.lottie"))

                // An empty list is treated as "still searching" rather than "no networks found",
                // so the animation and hints stay until at least one network arrives.
                if (networksInfo.isEmpty()) {
                    Column(modifier = Modifier.padding(horizontal = 16.dp).align(Alignment.Center)) {
                        // The "**" key path matches every layer, so the whole animation is
                        // recolored with the theme's primary color. It follows light or dark
                        // schemes.
                        LottieAnimation(
                            composition,
                            dynamicProperties =
                                rememberLottieDynamicProperties(
                                    rememberLottieDynamicProperty(
                                        property = LottieProperty.COLOR_FILTER,
                                        value =
                                            SimpleColorFilter(
                                                MaterialTheme.colorScheme.primary.toArgb()
                                            ),
                                        keyPath = arrayOf("**")
                                    )
                                ),
                            modifier =
                                Modifier.size(80.dp).align(Alignment.CenterHorizontally)
                        )
                        Text(
                            stringResource(R.string.searching_wifi),
                            modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
                            fontWeight = FontWeight.Medium,
                            fontSize = 25.sp,
                            lineHeight = 24.sp,
                            textAlign = TextAlign.Center
                        )
                        // The general searching text appears only when both radios are on. If
                        // either is off, the matching error rows below explain why nothing is
                        // found instead.
                        if (model.wifiEnabled.value && model.locationEnabled.value) {
                            Text(
                                stringResource(R.string.searching_wifi_descr),
                                modifier = Modifier.fillMaxWidth(),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                textAlign = TextAlign.Center
                            )
                        }
                        // One style is shared by both hint rows so their size, color and line
                        // height stay identical.
                        val descriptionStyle =
                            LocalTextStyle.current.copy(
                                fontSize = 15.sp,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                lineHeight = 15.sp
                            )
                        if (!model.wifiEnabled.value) {
                            Row(
                                Modifier.fillMaxWidth().padding(top = 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    Icons.Filled.WifiOff,
                                    contentDescription = null,
                                    modifier =
                                        Modifier.size(30.dp)
                                            .padding(end = 8.dp),
                                    tint = MaterialTheme.colorScheme.error
                                )
                                // Tapping the text opens the system Wi-Fi settings.
                                // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called
                                // on a Context that is not an Activity; without it such a context
                                // throws.
                                Text(
                                    stringResource(R.string.wifi_disabled_descr_2),
                                    modifier =
                                        Modifier.weight(1f).clickable(
                                            onClick = {
                                                val dialogIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
                                                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                context.startActivity(dialogIntent)
                                            }
                                        ),
                                    style = descriptionStyle
                                )
                            }
                        }
                        // Independent of the Wi-Fi check, so with both off, two error rows stack,
                        // each with its own settings shortcut.
                        if (!model.locationEnabled.value) {
                            Row(
                                Modifier.fillMaxWidth().padding(top = 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    Icons.Filled.LocationOff,
                                    contentDescription = null,
                                    modifier =
                                        Modifier.size(30.dp)
                                            .padding(end = 8.dp),
                                    tint = MaterialTheme.colorScheme.error
                                )
                                // Opens the system location settings the same way as the Wi-Fi
                                // row, with the same new-task flag for non-Activity contexts.
                                Text(
                                    stringResource(R.string.location_disabled_descr),
                                    modifier =
                                        Modifier.weight(1f).clickable(
                                            onClick = {
                                                val dialogIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                context.startActivity(dialogIntent)
                                            }
                                        ),
                                    style = descriptionStyle
                                )
                            }
                        }
                    }
                } else {
                    // When the banner is visible, the top content padding is dropped so that the
                    // first card sits right under it. Without the banner, the list gets 8 dp on
                    // all four sides except the 16 dp sides.
                    LazyColumn(
                        contentPadding =
                            if (isRateNeeded) {
                                PaddingValues(start = 16.dp, end = 16.dp, bottom = 8.dp)
                            } else {
                                PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                            },
                        verticalArrangement = Arrangement.spacedBy(1.dp)
                    ) {
                        // Each key joins bssid and security. One access point broadcasting two
                        // security modes then gives two distinct keys, and a card keeps its state
                        // when the list reorders. Two entries with the same pair would produce a
                        // duplicate key, which LazyColumn does not accept.
                        items(
                            networksInfo,
                            key = { network -> "${network.bssid}_${network.security}" }
                        ) { network ->
                            NetworkCard(network, onClickNetwork)
                        }
                    }
                }
            }
        }
    }
}
