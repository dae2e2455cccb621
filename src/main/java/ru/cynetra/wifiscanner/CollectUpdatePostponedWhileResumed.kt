/*
 * Shows a "update postponed" toast while the activity is resumed, then clears the flag; collection
 * stops below RESUMED and restarts on each resume.
 */
package ru.cynetra.wifiscanner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.launch

fun collectUpdatePostponedWhileResumed(activity: MainActivity) {
    activity.lifecycleScope.launch {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            activity.model.notifyUpdatePostponed.collect { needToShow ->
                if (needToShow) {
                    Toasty
                        .normal(activity, activity.getString(R.string.update_postponed))
                        .show()

                    // Without this reset, a flow that replays its current value would repeat the
                    // toast on every resume.
                    activity.model.notifyUpdatePostponed.value = false
                }
            }
        }
    }
}
