package app.listeners

import android.content.SharedPreferences
import app.functions.CombineFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity

class DigitalBackgroundCoroutine(private val activity: SciFiSelectWatchBGActivity, completion: Continuation<Unit>?) : CombineFunction {
    // Launched from Java as a block of (scope, continuation): runs invoke with that continuation.
    override fun combine(scope: Any?, completion: Any?): Any? =
        ::invoke.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    suspend operator fun invoke() {
        // The loader runs off the main thread; this list is emptied first, and the adapter is
        // updated only after loading finishes.
        activity.digitalNames.clear()
        withContext(Dispatchers.Default) {
            DigitalWatchDataLoader(activity, null).combine(this, null)
        }

        val sharedPrefsHelper = activity.prefs
        if ((sharedPrefsHelper.preferences as SharedPreferences).getBoolean("watch_type_digital", false)) {
            activity.watchBgAdapter!!.setUrls(activity.digitalSelection as ArrayList<String>)
            // digitalSelectedPosition must be a valid index into digitalNames once loading is done,
            // or this throws IndexOutOfBoundsException.
            activity.watchBgAdapter!!.setSelectedUrl(activity.digitalNames[activity.selectedDigitalPos] as String)
            // The shown tab's face is the one Apply sends until another is picked.
            activity.selectedUrl = activity.digitalNames[activity.selectedDigitalPos] as String
            activity.showPreview(activity.selectedUrl)
        }
    }
}
