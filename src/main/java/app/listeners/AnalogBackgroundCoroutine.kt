package app.listeners

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity

class AnalogBackgroundCoroutine(private val activity: SciFiSelectWatchBGActivity) {

    suspend operator fun invoke() {
        activity.digitalNames.clear()
        withContext(Dispatchers.Default) {
            AnalogWatchDataLoader(activity)()
        }

        val sharedPrefsHelper = activity.prefsHelper()
        // A missing preference reads as false, so by default this branch runs and the adapter is
        // updated.
        if (!(sharedPrefsHelper.preferences as SharedPreferences).getBoolean("watch_type_digital", false)) {
            activity.watchBgAdapter!!.setUrls(activity.digitalSelection)
            // digitalSelectedPosition must be a valid index into digitalNames after loading, or
            // this throws IndexOutOfBoundsException.
            activity.watchBgAdapter!!.setSelectedUrl(activity.digitalNames[activity.digitalSelectedPosition])
        }
    }
}
