package lorrivik.redpandaonmywatch.futurescifiinmywatch.shortcut

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import lorrivik.redpandaonmywatch.futurescifiinmywatch.R

/**
 * The four corner shortcut labels of the watch face, drawn on arcs over the shortcut overlay.
 * The positions are the ones the listener service stored from the phone's shortcut screen.
 */
class SciFiAppShortCut(context: Context) {

    companion object {
        /**
         * Same order as the phone's shortcut dropdowns (SciFiShortcutActivity): the stored position
         * n shows SHORTCUT_NAMES[n], and 0 is "None".
         */
        @JvmField
        val SHORTCUT_NAMES = arrayOf("None", "Alarm", "Calendar", "Find.Phone", "Flash", "G.Maps",
            "G.Play", "Settings", "Stopwatch", "Timer", "Translate")
    }

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        context.resources.getString(R.string.app_name), Context.MODE_PRIVATE
    )

    var isRound = true
    var scale = 1f
    var width = 0
    var height = 0

    /** Geometry of the screen and the scale of the face's art, from the engine. */
    fun updateValues(isRound: Boolean, scale: Float, width: Int, height: Int) {
        this.isRound = isRound
        this.scale = scale
        this.width = width
        this.height = height
    }

    /** A stored position outside the list shows no label. */
    fun shortcutName(key: String): String =
        SHORTCUT_NAMES.getOrElse(sharedPreferences.getInt(key, 0)) { "" }

    /**
     * Same arcs as the phone's preview: a 40° arc at 3 o'clock for the top labels and one at
     * 9 o'clock for the bottom labels, turned by −135° (top left, bottom right) and then by
     * a further 90° (top right, bottom left).
     */
    fun drawTextOnPaths(canvas: Canvas, paint: TextPaint, width: Float, centerX: Float, centerY: Float) {
        val paddingRing = 32 * scale
        val paddingRingBottom = 18 * scale
        val path = Path().apply {
            addArc(RectF(paddingRing, paddingRing, width - paddingRing, width - paddingRing), -20f, 40f)
        }
        val pathBottom = Path().apply {
            addArc(RectF(paddingRingBottom, paddingRingBottom, width - paddingRingBottom,
                width - paddingRingBottom), 200f, -40f)
        }
        canvas.save()
        canvas.rotate(-135f, centerX, centerY)
        canvas.drawTextOnPath(shortcutName("tl_position"), path, 0f, 0f, paint)
        canvas.drawTextOnPath(shortcutName("br_position"), pathBottom, 0f, 0f, paint)
        canvas.rotate(90f, centerX, centerY)
        canvas.drawTextOnPath(shortcutName("tr_position"), path, 0f, 0f, paint)
        canvas.drawTextOnPath(shortcutName("bl_position"), pathBottom, 0f, 0f, paint)
        canvas.restore()
    }
}
