/*
 * Logs Play results for StoreSpecific: a failed appUpdateInfo request as an error, and any
 * finished review flow, successful or not, as done.
 */
package ru.cynetra

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

class StoreSpecificExternalSyntheticLambda3 (val specific: StoreSpecific): OnFailureListener,
    OnCompleteListener<Void?> {
override fun onFailure(e: Exception) 

{
    specific.log.e("Can't obtain appUpdateInfo. (" + e.message + ")", true, "[Google Play]")
}

override fun onComplete(task: Task<Void?>) {
    specific.log.d("ReviewFlow is done!", true, "rateApp")
}
}
