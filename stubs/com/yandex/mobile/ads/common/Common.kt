package com.yandex.mobile.ads.common

import android.content.Context

// STAND-IN for the Yandex Mobile Ads SDK (an ad service, not served here): the members the app
// calls, with no network and no ads. See interstitial/Interstitial.kt for the loading side.

fun interface InitializationListener {
    fun onInitializationCompleted()
}

object MobileAds {
    /** Nothing to set up: reports completion on the caller's thread. */
    @JvmStatic fun initialize(context: Context, listener: InitializationListener) = listener.onInitializationCompleted()
    @JvmStatic fun setUserConsent(consent: Boolean) {}
    @JvmStatic fun setAgeRestrictedUser(ageRestricted: Boolean) {}
}

class AdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = AdRequestConfiguration(adUnitId)
    }
}

data class AdRequestError(val code: Int, val description: String)

data class AdError(val description: String)

interface ImpressionData {
    val rawData: String
}
