/*
 * Persists the app's settings in a private SharedPreferences file and exposes each one as a Kotlin
 * property delegated to a Delegate. The companion's typed factories build each Delegate from a
 * key, a default, and the matching SharedPreferences getter and Editor setter. Settings shown in
 * Compose also pass a MutableState to their delegate, and init copies the stored values into those
 * states once every delegate exists. nightTheme and adLastTime are handled by hand instead. Three
 * builders bundle current values into parameter objects for network sorting, channel filtering and
 * background work.
 */
package ru.cynetra.wifiscanner

import android.content.Context
import android.content.SharedPreferences

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Wraps the "app_settings" file. Each property is tied to its key
 * string, so renaming a key leaves the old stored value unread.
 */
class Settings (context: Context) {
    /**
     * Opened once per instance; every delegate and hand-written accessor below reads and writes
     * through this object.
     */
    val pref = context.getSharedPreferences ("app_settings", Context.MODE_PRIVATE)

    var startAdsEventSent
        by pref.boolean_ (
            key = "start_ads_event",
            default = false
        )


    /**
     * Starts as false even though the stored default is true; init overwrites it with the real
     * value, so read it only after construction.
     */
    val adsEnabledState = mutableStateOf(false)
    var adsEnabled
        by pref.boolean_ (
            key = "ads_enabled",
            default = true,
            state = adsEnabledState
        )


    /**
     * Nullable: with no stored value this reads as null.
     */
    var userId
        by pref.string (
            key = "user_id",
            default = null
        )


    /**
     * long_ has a fixed default of 0, so an absent key reads as 0.
     */
    var firstLaunch
        by pref.long_ (
            key = "first_launch"
        )


    var launchCounter
        by pref.int_ (
            key = "launch_counter",
            default = 0
        )


    var lastAppVersion
        by pref.int_ (
            key = "last_app_version",
            default = 0
        )


    val useDynamicColorsState = mutableStateOf(false)
    var useDynamicColors
        by pref.boolean_ (
            key = "use_dynamic_colors",
            default = false,
            state = useDynamicColorsState
        )


    val checkForUpdatesState = mutableStateOf(false)
    var checkForUpdates
        by pref.boolean_ (
            key = "check_for_updates",
            default = true,
            state = checkForUpdatesState
        )


    var updatePostponedAt
        by pref.long_ (
            key = "postponed_at"
        )


    var rateNeeded
        by pref.boolean_ (
            key = "rate_needed",
            default = true
        )


    val keepScreenOnState = mutableStateOf(false)
    var keepScreenOn
        by pref.boolean_ (
            key = "keep_screen_on",
            default = true,
            state = keepScreenOnState
        )


    /**
     * Unlike the delegated settings, the getter returns only this state and never rereads the
     * file, so it depends on init having loaded the stored name.
     */
    val nightThemeState = mutableStateOf(NightTheme.AUTO)
    var nightTheme: NightTheme
        get() = nightThemeState.value
        set(theme) {
            // edit(true) commits synchronously, so the name is on disk before the state changes;
            // the enum's toString name is what init parses back.
            pref.edit (true) { putString ("night_theme", theme.toString ()) }
            nightThemeState.value = theme
        }


    val showHiddeNetworksState = mutableStateOf(false)
    var showHiddeNetworks
        by pref.boolean_ (
            key = "show_hidden_networks",
            default = true,
            state = showHiddeNetworksState
        )


    val sortByNameState = mutableStateOf(false)
    var sortByName
        by pref.boolean_ (
            key = "sort_by_name",
            default = true,
            state = sortByNameState
        )


    val currentNetworkOnTopState = mutableStateOf(false)
    var currentNetworkOnTop
        by pref.boolean_ (
            key = "current_network_on_top",
            default = true,
            state = currentNetworkOnTopState
        )


    val showUnavailableChannelsState = mutableStateOf(false)
    var showUnavailableChannels
        by pref.boolean_ (
            key = "show_unavailable_channels",
            default = false,
            state = showUnavailableChannelsState
        )


    /**
     * Placeholder 0; init replaces it with the stored value or the -100 default.
     */
    val channelsMinRssiState = mutableStateOf(0)
    var channelsMinRssi
        by pref.int_ (
            key = "channels_min_rssi",
            default = -100,
            state = channelsMinRssiState
        )


    val scanIntervalState = mutableStateOf(0)
    var scanInterval
        by pref.int_ (
            key = "scan_interval",
            default = 30,
            state = scanIntervalState
        )


    /**
     * When the last interstitial was shown, in epoch seconds (0: never). MainActivity paces the next
     * ad from it and logs each change, hence a flow; setAdLastTime stores it.
     */
    val adLastTime = MutableStateFlow(pref.getLong("ad_last_time", 0L))

    /**
     * Writes asynchronously with edit's default apply, then updates the flow so collectors see the
     * new time at once.
     */
    fun setAdLastTime(seconds: Long) {
        pref.edit { putLong("ad_last_time", seconds) }
        adLastTime.value = seconds
    }


    /**
     * Builds parallel orderBy and desc lists, where index i of one pairs with index i of the
     * other. E.g. sortByName true and currentNetworkOnTop true give [CURRENT_NETWORK, SSID] with
     * desc [true, false]; both false give [RSSI] with [true], strongest signal first.
     */
    fun getNetworkListSortOrder(): NetworkListSortOrder {
        return NetworkListSortOrder()
            .apply {
                when (sortByName) {
                    true -> {
                        orderBy.add(NetworkListSortOrder.OrderByField.SSID)
                        desc.add(false)
                    }
                    else -> {
                        orderBy.add(NetworkListSortOrder.OrderByField.RSSI)
                        desc.add(true)
                    }
                }
                if (currentNetworkOnTop) {
                    // Inserted at index 0 in both lists so the current network becomes the primary
                    // key and the two lists stay aligned.
                    orderBy.add(0, NetworkListSortOrder.OrderByField.CURRENT_NETWORK)
                    desc.add(0, true)
                }
            }
    }


    /**
     * Copies the two current values, so the result does not follow later changes to the settings.
     */
    fun getChannelInfoFilterParams(): ChannelInfoFilterParams {
        return ChannelInfoFilterParams(
            showUnavailableChannels = showUnavailableChannels,
            channelsMinRssi = channelsMinRssi
        )
    }


    /**
     * Widens the stored Int to Long; no unit conversion happens here.
     */
    fun getBackgroudWorkParams(): BackgroundWorkParams {
        return BackgroundWorkParams(
            scanInterval = scanInterval.toLong()
        )
    }


    /**
     * Runs after all property initializers above, so every state and delegate already exists.
     */
    init {
        // Load stored values into the Compose states
        scanIntervalState.value = scanInterval
        channelsMinRssiState.value = channelsMinRssi
        showUnavailableChannelsState.value = showUnavailableChannels
        currentNetworkOnTopState.value = currentNetworkOnTop
        sortByNameState.value = sortByName
        showHiddeNetworksState.value = showHiddeNetworks
        keepScreenOnState.value = keepScreenOn
        adsEnabledState.value = adsEnabled
        useDynamicColorsState.value = useDynamicColors
        checkForUpdatesState.value = checkForUpdates
        // A stored name that is not a NightTheme constant makes valueOf throw
        // IllegalArgumentException during construction; with no stored name, AUTO is used.
        nightThemeState.value = NightTheme.valueOf (pref.getString ("night_theme", "AUTO") !!)
    }


    companion object {

        /**
         * Passes unbound references to getBoolean and putBoolean, so the Delegate supplies the
         * receiver each time it reads or writes.
         */
        fun SharedPreferences.boolean_ (key: String, default: Boolean, state: MutableState<Boolean>? = null): Delegate<Boolean> {
            return Delegate (
                obj = this,
                key = key,
                default = default,
                getter = SharedPreferences::getBoolean,
                setter = SharedPreferences.Editor::putBoolean,
                state = state)
        }

        fun SharedPreferences.int_ (key: String, default: Int, state: MutableState<Int>? = null): Delegate<Int> {
            return Delegate (
                obj = this,
                key = key,
                default = default,
                getter = SharedPreferences::getInt,
                setter = SharedPreferences.Editor::putInt,
                state = state
            )
        }

        /**
         * Has no default or state parameter: long settings built here always default to 0 and
         * carry no Compose state.
         */
        fun SharedPreferences.long_ (key: String): Delegate<Long> {
            return Delegate (
                obj = this,
                key = key,
                default = 0,
                getter = SharedPreferences::getLong,
                setter = SharedPreferences.Editor::putLong,
                state = null
            )
        }

        /**
         * Uses getString and putString, so the property type is String? whatever default is
         * passed.
         */
        fun SharedPreferences.string (key: String, default: String?): Delegate<String?> {
            return Delegate (
                obj = this,
                key = key,
                default = default,
                getter = SharedPreferences::getString,
                setter = SharedPreferences.Editor::putString,
                state = null
            )
        }
    }
}
