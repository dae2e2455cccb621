package com.yandex.mobile.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

// STAND-IN for the Yandex Mobile Ads interstitial API (not served here). A load answers on the main
// thread with onAdLoaded and an interstitial whose show() reports shown, then dismissed, as a user
// closing the ad at once would. Nothing is fetched or drawn.

interface InterstitialAdLoadListener {
    fun onAdLoaded(interstitialAd: InterstitialAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

interface InterstitialAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(impressionData: ImpressionData?)
    fun onLeftApplication()
    fun onReturnedToApplication()
}

private val mainHandler = Handler(Looper.getMainLooper())

class InterstitialAd internal constructor(val adUnitId: String) {
    private var listener: InterstitialAdEventListener? = null

    fun setAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        mainHandler.post {
            listener?.onAdShown()
            listener?.onAdDismissed()
        }
    }
}

class InterstitialAdLoader(context: Context) {
    private var listener: InterstitialAdLoadListener? = null
    private val pending = mutableListOf<Runnable>()

    fun setAdLoadListener(listener: InterstitialAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(configuration: AdRequestConfiguration) {
        val answer = Runnable { listener?.onAdLoaded(InterstitialAd(configuration.adUnitId)) }
        pending += answer
        mainHandler.post(answer)
    }

    fun cancelLoading() {
        pending.forEach(mainHandler::removeCallbacks)
        pending.clear()
    }
}
