/*
 * Waits for the remote-config-ready flag and, on every true value, first decides whether to start
 * loading an interstitial ad and then may check the app's signing certificate. The ad decision is
 * an ordered chain: the first matching skip reason is logged, and only if none match is the
 * request marked as sent, a one-time analytics event reported and loadAdInternal called. The
 * signature check runs only when check_signature has a non-static source; a true value compares an
 * MD5 of the first signature with fixed bytes and finishes the activity on a mismatch.
 */
package ru.cynetra.wifiscanner
import ru.cynetra.compat.*

import android.content.pm.PackageManager
import androidx.lifecycle.lifecycleScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import es.dmoral.toasty.Toasty
import io.appmetrica.analytics.AppMetrica
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.text.toHexString
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch

@OptIn(ExperimentalStdlibApi::class)
fun collectRemoteConfigReady(activity: MainActivity) {
    // Launched straight in lifecycleScope rather than under repeatOnLifecycle, so it keeps
    // collecting until the activity is destroyed.
    activity.lifecycleScope.launch {
        activity.model.remoteConfigReady.collect { ready ->
            if (!ready) return@collect
            // загрузка рекламы
            val hours = activity.remoteConfig["show_fullscreen_delay"].asLong()

            // The delay counts from the first launch, not from now: with hours = 24, loadAdAt is
            // firstLaunch + 86,400,000 ms.
            val loadAdAt = activity.settings.firstLaunch + TimeUnit.HOURS.toMillis(hours)
            val now = System.currentTimeMillis()
            // The first true branch wins, so the order decides which skip reason is logged when
            // several hold.
            when {
                !activity.model.adLoadingNeeded -> {
                    activity.log.w(
                        msg = "Skip AD loading. (already shown)",
                        tag = activity.AD_TAG
                    )
                }
                // A value of -1 would also put loadAdAt before firstLaunch, so this branch has to
                // come before the time comparison to log it as disabled.
                hours == -1L -> {
                    activity.log.w(
                        msg = "Skip AD loading. (disabled)",
                        tag = activity.AD_TAG
                    )
                }
                now < loadAdAt -> {
                    val diff = (loadAdAt - now).toDuration(DurationUnit.MILLISECONDS)
                    // For a diff of 12,310,000 ms this gives hh = 3, mm = 205 - 180 = 25 and ss =
                    // 12,310 - 1,500 - 10,800 = 10, shown as 03:25:10.
                    val hh = diff.inWholeHours
                    val mm = diff.inWholeMinutes - hh * 60
                    val ss = diff.inWholeSeconds - mm * 60 - hh * 3600
                    activity.log.w(
                        msg = "Skip AD loading. (waiting for ${String.format(Locale.getDefault(), "%02d:%02d:%02d", hh, mm, ss)})",
                        tag = activity.AD_TAG,
                    )
                }
                !activity.settings.adsEnabled -> {
                    activity.log.d("Ads disabled by purchase", false, null)
                }
                activity.adRequestSent -> {
                    activity.log.w(
                        msg = "adRequest is already sent",
                        tag = activity.AD_TAG,
                    )
                }
                activity.interstitialAd != null -> {
                    activity.log.d(
                        msg = "Ad is already loaded",
                        logToCrashlytics = true,
                        tag = activity.AD_TAG,
                    )
                }
                else -> {
                    // The flag is set before loading starts, so a later ready emission lands in
                    // the adRequestSent branch instead of sending a second request.
                    activity.adRequestSent = true
                    activity.model.settings.let {
                        // The flag kept in settings means "ads_started" is reported only while it
                        // is still unset.
                        if (!it.startAdsEventSent) {
                            AppMetrica.reportEvent("ads_started")
                            it.startAdsEventSent = true
                        }
                    }
                    activity.loadAdInternal()
                }
            }

            // проверка подписи
            val checkSignature = activity.remoteConfig["check_signature"]
            // A static source means neither a default nor a fetched value exists for the key, so
            // the check is skipped in that case.
            if (checkSignature.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                val str = checkSignature.asString().trim()
                // The same true and false patterns Firebase uses for booleans are applied here,
                // but a string matching neither throws below instead of silently becoming false.
                if (ConfigGetParameterHandler.TRUE_REGEX.matcher(str).matches()) {

                    val context = activity.model.context
                    @Suppress("DEPRECATION")
                    val packageSignatures = context.packageManager
                        .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
                    // Only the first signature is digested; a missing array or an empty one leaves
                    // signature null and leads to the "Can't verify" branch.
                    val signature = packageSignatures?.firstOrNull()?.toByteArray()
                        ?.let { sig ->
                            val md5 = MessageDigest.getInstance("MD5")
                            return@let md5.digest(sig)
                        }

                    val currentHexSignatures = signature?.toHexString()

                    // Colon-separated hex pairs become bytes, and toByte wraps values above 127 to
                    // negatives, for example "FF" becomes -1.
                    val expected = "BA:E0:80:15:72:3F:66:71:8B:80:E9:FC:70:A3:3E:FA".split(":")
                        .map { hex -> hex.toInt(16).toByte() }.toByteArray()
                    val expectedSignature = expected.toHexString()

                    val valid = when {
                        signature == null -> {
                            activity.model.log.e("Can't verify signature!")
                            false
                        }
                        // contentEquals compares the byte contents, not the array references.
                        !signature.contentEquals(expected) -> {
                            activity.model.log.e("Wrong signature!\nCurrent : $currentHexSignatures\nExpected: $expectedSignature")
                            false
                        }
                        else -> {
                            true
                        }
                    }
                    if (!valid) {
                        Toasty.error(
                            activity,
                            activity.getString(R.string.wtf_error),
                            Toasty.LENGTH_LONG,
                        ).show()
                        AppMetrica.reportEvent("wrong_signature")
                        activity.finish()
                    }
                } else if (!ConfigGetParameterHandler.FALSE_REGEX.matcher(str).matches()) {
                    // Nothing here catches this exception, so it leaves the collector.
                    throw IllegalArgumentException("[Value: $str] cannot be converted to a boolean.")
                }
            }
        }
    }
}
