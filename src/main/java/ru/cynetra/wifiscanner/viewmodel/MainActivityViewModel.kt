package ru.cynetra.wifiscanner.viewmodel

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT
import com.google.firebase.remoteconfig.FirebaseRemoteConfig.VALUE_SOURCE_REMOTE
import com.google.firebase.remoteconfig.FirebaseRemoteConfig.VALUE_SOURCE_STATIC
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.get
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import ru.cynetra.StoreSpecific
import ru.cynetra.logger.Logger
import ru.cynetra.wifiscanner.MainActivity
import ru.cynetra.wifiscanner.R
import ru.cynetra.wifiscanner.Settings

class MainActivityViewModel(
	val log: Logger,
	val settings: Settings,
	private val firebaseRemoteConfig: FirebaseRemoteConfig,
	private val storeSpecific: StoreSpecific,
	val context: Context
) : ViewModel() {

	val keepScreenOnState = settings.keepScreenOnState
	val nightTheme = settings.nightThemeState
	val useDynamicColors = settings.useDynamicColorsState

	val remoteConfigReady = MutableStateFlow(false)
	var checkForUpdates = false
	val notifyUpdatePostponed = MutableStateFlow(false)
	var isRateNeeded by mutableStateOf(false)
	var adLoadingNeeded = true

	init {
		// Fetches within 6 hours of the last one are served from the cached configuration.
		val configSettings = FirebaseRemoteConfigSettings.Builder()
			.setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(6))
			.build()
		firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
		firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
		firebaseRemoteConfig.fetchAndActivate()
			.addOnCompleteListener {
				// Failures are handled only by the listener below, so onRemoteConfigReady runs
				// once whichever way the fetch ends.
				if(it.isSuccessful) {
					// True only when newly fetched values were activated; the dump then marks its
					// header [NEW].
					val updated = it.result
					dumpRemoteConfiguration(updated)
					onRemoteConfigReady()
				}
			}.addOnFailureListener(TaskExecutors.MAIN_THREAD) {
				log.w("Can't load remote configuration (${it.message})", "[Firebase]")
				dumpRemoteConfiguration(false)
				onRemoteConfigReady()
			}

		val currentTime = System.currentTimeMillis()
		// A postponement time later than now means the clock was moved back; clamping it to now
		// caps the wait at 20 hours from today.
		if(settings.updatePostponedAt > currentTime) {
			// Time shift
			settings.updatePostponedAt = currentTime
			log.w("Time-shift detected 0_o", "MainActivityViewModel")
		}

		// Don't offer updates again within 20 hours after they were postponed
		checkForUpdates = (settings.checkForUpdates && (
			System.currentTimeMillis() >= (settings.updatePostponedAt + TimeUnit.HOURS.toMillis(20))))
	}

	fun dumpRemoteConfiguration(updated: Boolean) {

		var firebaseParams = "*${if(updated) { " [NEW]" } else {""}} Remote configuration *"
		firebaseRemoteConfig.getAll().forEach {
			// Key, value and source are each padded to 35 columns so the log lines up.
			firebaseParams += "\n%-35s: %-35s %-35s".format(it.key, it.value.asString(),
				when (it.value.source) {
					VALUE_SOURCE_DEFAULT  -> { "[ default ]" }
					VALUE_SOURCE_REMOTE   -> { "[ remote  ]" }
					VALUE_SOURCE_STATIC   -> { "[ static  ]" }
					else -> "[ unknown ]"
				}
			)
		}

		log.d(firebaseParams, true, "[Firebase]")
	}

	fun onRemoteConfigReady() {
		// Rate app
		// Rate dialog is due once "rate_app_delay" hours have passed since the first launch
		val delayRate = firebaseRemoteConfig.get("rate_app_delay").asLong()
		// With rate_app_delay 72, the dialog is due 259,200,000 ms after firstLaunch.
		isRateNeeded =
			settings.rateNeeded && (System.currentTimeMillis() >= (settings.firstLaunch + TimeUnit.HOURS.toMillis(delayRate)))


		// Set last, so anything reacting to it already sees isRateNeeded computed.
		remoteConfigReady.value = true
	}

	/** Offers Google Play's update flow, unless updates are off or were postponed less than 20 hours ago (see init). */
	fun checkForUpdates(activity: MainActivity, launcher: ActivityResultLauncher<IntentSenderRequest>) {
		if (checkForUpdates) storeSpecific.checkForUpdates(activity, launcher)
	}

	/**
	 * The result of the update flow started through the launcher. Anything but OK means the user put
	 * the update off: the next offer waits 20 hours, and the toast says so once the activity is resumed.
	 */
	fun onUpdateFlowResult(resultCode: Int) {
		if (resultCode == Activity.RESULT_OK) return
		settings.updatePostponedAt = System.currentTimeMillis()
		log.d("Update postponed (result $resultCode)", true, "[Google Play]")
		notifyUpdatePostponed.value = true
	}

	/** The rate banner's button: Play's review sheet, after which the banner is not offered again. */
	fun rateApp(activity: Activity) {
		settings.rateNeeded = false
		isRateNeeded = false
		storeSpecific.requestReview(activity)
	}

}
