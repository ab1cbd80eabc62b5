package app.listeners

import android.content.SharedPreferences
import app.functions.CombineFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity

class AnalogBackgroundCoroutine(private val activity: SciFiSelectWatchBGActivity, completion: Continuation<Unit>?) : CombineFunction {
    // Launched from Java as a block of (scope, continuation): runs invoke with that continuation.
    override fun combine(scope: Any?, completion: Any?): Any? =
        ::invoke.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    suspend operator fun invoke() {
        activity.analogNames.clear()
        withContext(Dispatchers.Default) {
            AnalogWatchDataLoader(activity, null).combine(this, null)
        }

        val sharedPrefsHelper = activity.prefs
        // A missing preference reads as false, so by default this branch runs and the adapter is
        // updated.
        if (!(sharedPrefsHelper.preferences as SharedPreferences).getBoolean("watch_type_digital", false)) {
            activity.watchBgAdapter!!.setUrls(activity.analogSelection as ArrayList<String>)
            // analogSelectedPosition must be a valid index into analogNames after loading, or
            // this throws IndexOutOfBoundsException.
            activity.watchBgAdapter!!.setSelectedUrl(activity.analogNames[activity.selectedAnalogPos] as String)
            // The shown tab's face is the one Apply sends until another is picked.
            activity.selectedUrl = activity.analogNames[activity.selectedAnalogPos] as String
            activity.showPreview(activity.selectedUrl)
        }
    }
}
