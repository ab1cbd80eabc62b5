/*
 * Watch face service that decodes the bundled progress_update.gif into movie when it is created.
 * Each engine request gets a new SciFiWatchFaceEngine built with this service, so the engine can
 * reach the public fields here.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch

import android.content.ComponentName
import android.graphics.Movie
import android.support.wearable.watchface.CanvasWatchFaceService
import android.support.wearable.complications.ProviderInfoRetriever
import java.io.IOException
import java.io.InputStream


class SciFiWatchFace : CanvasWatchFaceService() {

    var x1 = 0f
    var x2 = 0f
    var x3 = 0f
    var y1 = 0f
    var y2 = 0f
    var y3 = 0f
    var isBottom = false
    var isInProcess = false
    var com_y1 = 200f
    var mProviderInfoRetriever: ProviderInfoRetriever? = null
    var is24Hour= true
    var movie: Movie? = null
    var movieStart: Long = 0

    companion object {
        /**
         * Three complication slot ids, 0 to 2, kept in the companion so they are shared without an
         * instance.
         */
        val COMPLICATION_IDS = intArrayOf(0, 1, 2)
    }

    var mWatchFaceComponentName: ComponentName? = null

    val COMPLICATION_VALUES = intArrayOf(
            2,
            13,
            16,
            9,
            3,
            4,
            12,
            1,
            5,
            7)


    override fun onCreate() {
        super.onCreate()


        var istr: InputStream? = null
        try {
            // If opening fails, the stack trace is printed, istr stays null, and it is still
            // passed to decodeStream.
            istr = assets.open("progress_update.gif")
        } catch (e: IOException) {
            e.printStackTrace()
        }

        movie = Movie.decodeStream(istr)
        // ?. skips close when the asset never opened.
        istr?.close()
    }



    override fun onCreateEngine(): CanvasWatchFaceService.Engine {
        return SciFiWatchFaceEngine(this )
    }
}
