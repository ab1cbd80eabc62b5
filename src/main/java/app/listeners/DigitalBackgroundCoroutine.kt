package app.listeners

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity

class DigitalBackgroundCoroutine(private val activity: SciFiSelectWatchBGActivity) {

    suspend operator fun invoke() {
        // The loader runs off the main thread; this list is emptied first, and the adapter is
        // updated only after loading finishes.
        activity.analogNames.clear()
        withContext(Dispatchers.Default) {
            DigitalWatchDataLoader(activity)()
        }

        val sharedPrefsHelper = activity.prefsHelper()
        if ((sharedPrefsHelper.preferences as SharedPreferences).getBoolean("watch_type_digital", false)) {
            activity.watchBgAdapter!!.setUrls(activity.analogSelection)
            // analogSelectedPosition must be a valid index into analogNames once loading is done,
            // or this throws IndexOutOfBoundsException.
            activity.watchBgAdapter!!.setSelectedUrl(activity.analogNames[activity.analogSelectedPosition])
        }
    }
}
