/*
 * Hosts the app's main screen: a navigation host for the networks, channels and settings tabs
 * above a bottom bar, and a full-screen interstitial ad cycle. At creation it sets the theme and
 * the system bar look, starts a delayed-ad job that asks for the first load, starts the update
 * check and connects the view model's flows to the activity. Ad state lives in three fields here
 * (the loaded ad, its loader and the sent flag) plus the view model's adLoadingNeeded flag, which
 * the load callback reads and the shown callback clears. clearInterstitialAd runs before each new
 * load and on destroy, so a replaced ad or loader keeps no listener pointing at this activity.
 */
package ru.cynetra.wifiscanner

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.automirrored.outlined.ViewList
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Wifi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.cynetra.wifiscanner.ui.theme.AppTheme
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.viewmodel.MainActivityViewModel

@Suppress("OPT_IN_USAGE")
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Passed to DelayedAd as its two intervals (30 000 ms and 60 000 ms); the 60 000 ms value also
     * delays the retry after a failed load in loadAdInternal.
     */
    private val adReloadIntervalNoNetwork = 30_000L
    private val adReloadInterval = 60_000L
    /**
     * Set once the delayed-ad callback has started a load; checked together with interstitialAd so
     * that callback starts at most one load per activity instance.
     */
    var adRequestSent: Boolean = false
    /**
     * Tags passed to the logger to group ad and navigation messages.
     */
    val AD_TAG = "[ AD ]"
    val navTag = "[ Navigation ]"

    @Inject
    lateinit var log: Logger

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var settings: Settings

    /**
     * Holds the ad from onAdLoaded until clearInterstitialAd; null means no ad is held, which the
     * delayed-ad callback checks before loading.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Kept so that clearInterstitialAd can cancel a pending load and detach its listener.
     */
    private var interstitialAdLoader: InterstitialAdLoader? = null
    private var advLoader: Job? = null

    /**
     * Activity-scoped view model carrying the theme, the update flow and the adLoadingNeeded flag.
     */
    val model: MainActivityViewModel by viewModels()

    /**
     * Registration happens at construction time because it must be done before the activity is
     * started. Its result tells whether the user took the offered update or put it off.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { model.onUpdateFlowResult(it.resultCode) }

    /**
     * Attached to each loaded ad in onAdLoaded; after a dismiss or a failed show the ad is dropped
     * and a replacement is requested at once.
     */
    private val adEventListener = object : InterstitialAdEventListener {
        override fun onAdShown() {
            log.v("Ad shown", true, AD_TAG)
            // One interstitial a visit (see onAdLoaded); the next one is paced from this time.
            model.adLoadingNeeded = false
            settings.setAdLastTime(System.currentTimeMillis() / 1000)
        }

        override fun onAdDismissed() {
            log.v("Ad dismissed, clearing and loading another", true, AD_TAG)
            // Dropping the used ad first keeps it from being shown a second time.
            clearInterstitialAd()
            loadAdInternal()
        }

        override fun onAdFailedToShow(adError: AdError) {
            log.e("Failed to show ad, clearing and loading another: $adError", true, AD_TAG)
            clearInterstitialAd()
            loadAdInternal()
        }

        override fun onAdImpression(impressionData: ImpressionData?) {
            // Impression data may be null; only a non-null value is logged.
            impressionData?.also {
                log.i("onAdImpression -> ImpressionData: $it", true, AD_TAG)
            }
        }

        override fun onAdClicked() {
            log.i("onAdClicked", true, AD_TAG)
        }

        override fun onLeftApplication() {
            log.i("onLeftApplication", true, AD_TAG)
        }

        override fun onReturnedToApplication() {
            log.i("onReturnedToApplication", true, AD_TAG)
        }

    }

    /**
     * The highlighted tab follows navigation events rather than clicks, so back presses and
     * restored back stacks also update the bar.
     */
    @Composable
    fun AppNavigation() {
        // Index of the highlighted tab, starting at 0 (networks); remembered across recompositions
        // and changed only by the destination listener.
        val navigationSelectedItem = remember { mutableIntStateOf(0) }
        val navController = rememberNavController()

        // Keyed on Unit, so the listener is added once when AppNavigation enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit){
            if(BuildConfig.DEBUG) log.i("Setup NavHost observer")
            navController.addOnDestinationChangedListener { _, destination, _ ->
                destination.route?.also { route ->
                    if(BuildConfig.DEBUG) log.i("New navigation: $route", true, navTag)
                    // Routes other than the three tabs match no branch and leave the selection
                    // unchanged.
                    when (route) {
                        InitialNavItem.NETWORKS.route -> {
                            navigationSelectedItem.intValue = InitialNavItem.NETWORKS.index
                        }
                        InitialNavItem.Channels.route -> {
                            navigationSelectedItem.intValue = InitialNavItem.Channels.index
                        }
                        InitialNavItem.Settings.route -> {
                            navigationSelectedItem.intValue = InitialNavItem.Settings.index
                        }
                    }
                } ?: log.i("NavHost destination route is null", true, navTag)
            }
        }

        // The column takes the navigation bar's elevated surface colour, so the area around the
        // bar matches it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surfaceColorAtElevation(NavigationBarDefaults.Elevation))
        ) {
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // The start route is the same string as routes[0], the tab whose index 0 the
                // selection starts at.
                NavHost(
                    navController = navController,
                    startDestination = "networks",
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The destinations are registered by MainActivityLambda1, invoked on this
                    // graph builder with the controller and the activity.
                    MainActivityLambda1(navController, this@MainActivity)(this)
                }
            }

            // Titles, routes and (unselected, selected) icons of the tabs share the same index
            val titles = listOf(R.string.networks, R.string.channels, R.string.settings)
            // navigate() resolves these strings against the routes registered in the NavHost, so
            // they must stay equal to those routes.
            val routes = listOf("networks", "channels", "settings")
            val icons = listOf(
                Icons.Outlined.Wifi to Icons.Filled.Wifi,
                Icons.AutoMirrored.Outlined.ViewList to Icons.AutoMirrored.Filled.ViewList,
                Icons.Outlined.Settings to Icons.Filled.Settings
            )

            NavigationBar {
                titles.forEachIndexed { index, title ->
                    val selected = navigationSelectedItem.intValue == index
                    NavigationBarItem(
                        selected = selected,
                        onClick = {
                            navController.navigate(routes[index]) {
                                // Popping to the start destination with saveState, together with
                                // restoreState, keeps at most one tab above the start and brings a
                                // tab back with its saved state. Example: on networks tap
                                // channels, stack is networks, channels; tap settings, channels is
                                // popped with its state saved, stack is networks, settings; tap
                                // channels again and its state is restored.
                                popUpTo(navController.graph.findStartDestination().id) {
                                    saveState = true
                                }
                                // Tapping the tab already on top creates no second copy of it.
                                launchSingleTop = true
                                restoreState = true
                            }
                        },
                        icon = {
                            Icon(
                                imageVector = if (selected) icons[index].second else icons[index].first,
                                contentDescription = stringResource(title)
                            )
                        },
                        label = { Text(stringResource(title)) }
                    )
                }
            }
        }
    }

    /**
     * Detaches both listeners before dropping the references, so a late callback from the old ad
     * or loader does not reach this activity, and cancels any load still in flight. With nothing
     * held, every step is skipped by the null checks.
     */
    private fun clearInterstitialAd() {
        interstitialAd?.setAdEventListener(null)
        interstitialAdLoader?.setAdLoadListener(null)
        interstitialAdLoader?.cancelLoading()
        interstitialAd = null
        interstitialAdLoader = null
    }

    /**
     * Starts one load: any current ad and loader are cleared, a fresh loader is created, and the
     * ad unit id is read from the remote config key ad_id_fullscreen. Success stores the ad with
     * adEventListener attached; failure hands a retry to reloadAdAfterDelay.
     */
    fun loadAdInternal() {
        log.d("Loading ad ... ", true, AD_TAG)
        clearInterstitialAd()
        // The loader gets the application context; the activity itself is only passed when an ad
        // is shown.
        interstitialAdLoader = InterstitialAdLoader(applicationContext).apply {
            setAdLoadListener(object : InterstitialAdLoadListener {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    log.i("Ad loaded", true, AD_TAG)
                    interstitialAd.setAdEventListener(adEventListener)
                    this@MainActivity.interstitialAd = interstitialAd
                    // Requests pass the gates first, so a loaded ad is due: it is shown at once,
                    // once a visit. The one loaded after a dismiss is kept and not shown.
                    if (model.adLoadingNeeded) interstitialAd.show(this@MainActivity)
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    log.e("Failed to load ad: $error", true, AD_TAG)
                    // The retry runs in lifecycleScope, so it is cancelled when the activity is
                    // destroyed; it uses the 60 000 ms interval.
                    lifecycleScope.launch { reloadAdAfterDelay(adReloadInterval, this@MainActivity) }
                }
            })
        }
        // Read on each load, so a changed remote config value applies to the next request.
        val adUnitId = remoteConfig["ad_id_fullscreen"].asString()
        interstitialAdLoader?.loadAd(AdRequestConfiguration.Builder(adUnitId).build())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, as the splash screen library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT

        // Content is drawn behind the system bars; the controller below then sets light or dark
        // bar icons.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)

        setContent {

            // Reading the state's value here makes the content recompose when the night theme
            // setting changes.
            val darkTheme = model.nightTheme.value.isDarkTheme()
            AppTheme(darkTheme) {

                // Runs after each successful composition, so the bar icons follow the theme: with
                // darkTheme true, both flags become false and the icons turn light.
                SideEffect {
                    windowInsetsController.isAppearanceLightNavigationBars = !darkTheme
                    windowInsetsController.isAppearanceLightStatusBars = !darkTheme
                }

                MainActivityScreens(windowInsetsController, this@MainActivity)()

            }
        }

        // DelayedAd gets the last ad time in seconds, read once here, the callback that starts a
        // load, and both intervals; it runs in lifecycleScope and stops with the activity.
        lifecycleScope.launch {
            DelayedAd(settings.adLastTime.value,
                {
                    log.i("onAdLoaded", true, AD_TAG)

                    safeRun {
                        // Both checks are needed: a repeated callback starts no second load while
                        // an ad is held or after a request was already sent.
                        if (interstitialAd == null && !adRequestSent) {
                            loadAdInternal()
                            adRequestSent = true
                        }
                    }
                }, adReloadInterval, adReloadIntervalNoNetwork
            ).runAdLoading()
        }

        lifecycleScope.launch {
            // Logs every change of the stored last ad time for as long as the activity lives.
            settings.adLastTime.collect {
                log.d("ad last time: ${epochTimeSecondsToTimeString(it)}", false)
            }
        }

        // Passes the launcher registered above, so the update flow's result comes back to the view
        // model.
        model.checkForUpdates(this, activityResultLauncher)

        // The consumers of the view model's flows live as long as this activity: the remote config
        // (ads and the signature check) and the "update postponed" notice.
        collectRemoteConfigReady(this)
        collectUpdatePostponedWhileResumed(this)

    }

    override fun onDestroy() {
        // Clearing after super.onDestroy detaches the ad and loader listeners, so no callback
        // reaches the destroyed activity.
        super.onDestroy()
        clearInterstitialAd()
    }

}
