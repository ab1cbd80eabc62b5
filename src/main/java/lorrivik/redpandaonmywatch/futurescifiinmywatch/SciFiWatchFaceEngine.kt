/*
 * Draws an Android Wear OS canvas watch face in one of two designs: digital text from a downloaded
 * or bundled font, or analog hand bitmaps. It can also show a looping movie, a shortcut overlay
 * and three complication drawables. onCreate reads the app's SharedPreferences and loads unscaled
 * bitmaps, paints and complication drawables for the saved design. onSurfaceChanged then stores
 * the screen size, scales everything to it, measures the text boxes and places the complication
 * slots, so both must have run before onDraw. AnimationReceiver repeats the loading and scaling
 * whenever a local ".BG_CHANGE" broadcast arrives. Layout positions and font sizes are kept on a
 * 1024-unit scale and multiplied by the screen size over 1024 when used.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.BatteryManager
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.support.wearable.complications.ComplicationData
import android.support.wearable.complications.ComplicationProviderInfo
import android.support.wearable.complications.ProviderInfoRetriever
import android.support.wearable.complications.rendering.ComplicationDrawable
import android.support.wearable.watchface.CanvasWatchFaceService
import android.support.wearable.watchface.WatchFaceStyle
import android.text.DynamicLayout
import android.text.Layout
import android.text.TextPaint
import android.util.SparseArray
import android.util.TypedValue
import android.view.SurfaceHolder
import android.view.WindowInsets
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import org.json.JSONObject
import lorrivik.redpandaonmywatch.futurescifiinmywatch.shortcut.SciFiAppShortCut

/**
 * Besides its own fields, the engine writes into the owning SciFiWatchFace (is24Hour, x1 to y3,
 * isBottom, com_y1, mProviderInfoRetriever, mWatchFaceComponentName) and reads its movie fields,
 * so that state is shared between the service and this engine; the lateinit fields are filled by
 * onCreate and onSurfaceChanged before onDraw reads them.
 */
@SuppressLint("RestrictedApi")
class SciFiWatchFaceEngine(private val watchFace: SciFiWatchFace) : CanvasWatchFaceService.Engine(watchFace){

    /**
     * Ambient hour hand, decoded and scaled in onSurfaceChanged; it stays null until the first
     * surface change, which is why the drawing code unwraps it with !!.
     */
    var mAmbientHourBitmap: Bitmap? = null
    /**
     * Distance in scaled pixels by which the ambient hour hand extends below the screen centre,
     * converted in onSurfaceChanged from a fixed 33 px of the unscaled image; onDraw subtracts it
     * from the bitmap height when placing the hand.
     */
    var hourAmbientOffSet = 0

    var mAmbientMinuteBitmap: Bitmap? = null
    var minuteAmbientOffSet = 0
    /**
     * Created in onCreate; onDraw sets it to the current time on every frame, and the time zone
     * receiver and onVisibilityChanged reset its zone to the device default.
     */
    lateinit var mCalendar: Calendar

    var mBurnInProtection = false
    /**
     * Set only by onAmbientModeChanged; it selects the ambient or interactive branch of onDraw and
     * decides whether UpdateTimeHandler keeps rescheduling.
     */
    var mAmbient = false
    /**
     * Hex colour string passed to Color.parseColor for the text and complication colours; a
     * digital face takes it from the layout JSON's "color" entry, an analog face from the
     * "share_complicaion_color" preference.
     */
    var mtimecolor: String? = null
    /**
     * Text colour used whenever the downloaded background and font are not both available.
     */
    val default_time_color = "#ff7608"
    /**
     * Face background; each loader assigns an unscaled bitmap, and scaleAnalogData or
     * scaleDigitalData then replaces it with a copy as wide as the screen.
     */
    lateinit var mBackgroundBitmap: Bitmap
    lateinit var mHourBitmap: Bitmap
    /**
     * Hand pivot offsets in scaled pixels, derived in scaleAnalogData; each hand is drawn with
     * this many of its pixels below the centre.
     */
    var hourOffSet = 0
    var minuteOffSet = 0
    var secondOffSet = 0

    /**
     * Downloaded asset file paths found by scanning the numbered preference entries; a null path
     * sends the loaders to the bundled resources.
     */
    var path: String? = null
    var hourPath: String? = null
    var minutePath: String? = null
    var secondPath: String? = null
    var fontTimePath: String? = null

    lateinit var mMinuteBitmap: Bitmap
    lateinit var mSecondBitmap: Bitmap
    /**
     * Background shown behind each analog complication slot; the bundled image is loaded in
     * onCreate, a preference entry containing "complication" replaces it, and
     * drawComplicationsBGView scales whatever bitmap it holds to the slot size.
     */
    lateinit var mComplicationBitmap: Bitmap

    var mLowBitAmbient = false

    /**
     * Guard flags so each receiver is registered at most once and unregistered only when
     * registered; the time zone flag follows visibility, the animation flag follows onCreate and
     * onDestroy.
     */
    var mRegisteredTimeZoneReceiver = false
    var mRegisteredAnimationReceiver = false

    /**
     * Ambient backgrounds for the analog and digital designs; onDraw scales the matching one to
     * the canvas on each ambient frame.
     */
    lateinit var mAmbientBackgroundBitmap_analog: Bitmap
    lateinit var mAmbientBackgroundBitmap: Bitmap

    /**
     * Screen centre, set by the scale functions and used as the pivot of every hand rotation.
     */
    var mCenterX = 0f
    var mCenterY = 0f

    /**
     * Preferences file opened in evalSharedPreference; settings, asset paths and the layout JSON
     * are all read from it.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Selects the digital or analog design. onCreate and AnimationReceiver overwrite this starting
     * value from "watch_type_digital", which defaults to analog, and UpdateTimeHandler uses it to
     * choose its redraw interval.
     */
    var isDigital = true
    var isOnlyShotcut = false
    /**
     * Screen width divided by the unscaled background width, set by the scale functions and handed
     * to the shortcut helper.
     */
    var scale = 0f

    /*device size*/
    var width = 0
    /**
     * With width above, the surface size in pixels, assigned first thing in onSurfaceChanged; both
     * are 0 before that, so anything sized from them must run after the first surface change.
     */
    var height = 0

    /**
     * Analog hand pivot offsets in pixels of the unscaled hand images, read from preferences with
     * defaults 50, 50 and 93; scaleAnalogData converts them to scaled pixels.
     */
    var offSetHourHeight = 50
    var offSetMinuteHeight = 50
    var offSetSecondHeight = 93


    /*Dynamic Layout*/
    lateinit var dynamicLayout_bottom: DynamicLayout
    /**
     * Text layouts for the time, hour, minute and date boxes. DyamicLayoutIntialization builds
     * them from sample strings to measure the box sizes, and onDraw replaces them on each frame
     * with layouts of the actual text.
     */
    lateinit var dynamicLayout_hour: DynamicLayout
    lateinit var dynamicLayout_min: DynamicLayout
    lateinit var dynamicLayout_date: DynamicLayout

    /**
     * Box sizes measured from the sample layouts; onDraw builds the rectangles it centres text in
     * from them, and drawing never changes them.
     */
    var dynamic_bottom_height = 0
    var dynamic_bottom_width = 0

    var dynamic_hour_height = 0
    var dynamic_hour_width = 0

    var dynamic_min_height = 0
    var dynamic_min_width = 0

    /*Digital watch paints*/
    val mTimeTextPaint: TextPaint = TextPaint()
    /**
     * With mTimeTextPaint above, the digital time and date paints; the loaders set their typeface,
     * colour and shadow, and onDraw resets their text size on every interactive frame.
     */
    val mDateTextPaint: TextPaint = TextPaint()
    /**
     * Ambient digital time paint, configured once in onCreate with a fixed size and colour.
     */
    val mAmbientTimeTextPaint = TextPaint()
    val mshadowcolor = "#000000"
    /**
     * Time and date text sizes on the 1024 scale, multiplied by the screen width over 1024 when
     * applied; on a 454 px screen the default 156 gives 454 * 156 / 1024 = 69 px after integer
     * division.
     */
    var timeFontSize = 156
    var dateFontSize = 35

    private val mAnimationReceiver: AnimationReceiver =
        AnimationReceiver()                                        //broadcast receiver for background image change
    private val mUpdateTimeHandler: UpdateTimeHandler = UpdateTimeHandler()       //handler for periodic redraws
    private val mTimeZoneReceiver: TimeZoneReceiver = TimeZoneReceiver()          //receiver for time zone changes

    /*Bitmap*/
    lateinit var mOverlayBitmap: Bitmap
    /**
     * Paint that SciFiAppShortCut uses for the shortcut labels on the overlay.
     */
    val shortcutPaint: TextPaint = TextPaint()
    /**
     * Shortcut helper created in onCreate; onApplyWindowInsets gives it the screen shape and size,
     * and onDraw asks it to draw when the shortcut toggle is on.
     */
    lateinit var sciFiAppShortCut: SciFiAppShortCut

    /*Android painter*/
    lateinit var mBackgroundPaint: Paint
    /**
     * With mBackgroundPaint above, the paints passed to drawBitmap for the background and the
     * hour, minute and second hands; onCreate enables filtering and anti-aliasing on the hand
     * paints.
     */
    lateinit var mHourPaint: Paint
    lateinit var mMinutePaint: Paint
    lateinit var mSecondPaint: Paint

    /*Rect*/
    lateinit var rectLeft: Rect
    /**
     * Analog complication background rectangles, assigned only in the analog branch of
     * drawComplicationsBGView; onDraw reads them only on an analog face.
     */
    lateinit var rectRight: Rect

    /*Complications*/
    lateinit var mActiveComplicationDataSparseArray: SparseArray<ComplicationData>
    /**
     * Complication drawables keyed by slot id, where drawComplicationsBGView places 0 on the left,
     * 1 on the right and 2 at the bottom; the latest data per slot is also kept in
     * mActiveComplicationDataSparseArray.
     */
    var mComplicationDrawableSparseArray: SparseArray<ComplicationDrawable>? = null


    var mWatchHandColor = 0

    /**
     * White until a digital layout is loaded, which replaces it with the parsed mtimecolor.
     */
    var mWatchTextColor = 0

    /**
     * Sets the time paint's typeface and text size from the stored width, then measures the
     * samples "00:00", "00" and "Thu Mon 00" to fix the boxes onDraw centres text in. It reads
     * width, so it must run after onSurfaceChanged has stored the size. The date paint is measured
     * at whatever text size it holds at that moment.
     */
    fun DyamicLayoutIntialization(){

        // The downloaded font is used only when both the background path and the font path were
        // found, matching the loaders' all-or-nothing choice; in that branch only the date paint's
        // colour is set here, and the time paint keeps the colour the loader gave it.
        if(path!=null && fontTimePath!=null) {
            mTimeTextPaint.typeface = Typeface.createFromFile(fontTimePath)
            mDateTextPaint.color = Color.parseColor(mtimecolor)
        }else {
            mTimeTextPaint.apply {
                typeface = ResourcesCompat.getFont(watchFace, R.font.scifi_myttf)
                color = Color.parseColor(default_time_color)
            }
        }
        // Same formula as in onDraw, so the measured boxes match the drawn text; with the default
        // layout, 454 * 160 / 1024 = 70 px.
        mTimeTextPaint.textSize = (width * timeFontSize / 1024).toFloat()

        // The layout width equals the measured text width, so the sample stays on one line and the
        // layout height is one line of time text.
        dynamicLayout_bottom = DynamicLayout("00:00",
                mTimeTextPaint, mTimeTextPaint.measureText("00:00").toInt(), Layout.Alignment.ALIGN_NORMAL, 0.0f, 0.0f, false)

        dynamic_bottom_width = dynamicLayout_bottom.width
        dynamic_bottom_height = dynamicLayout_bottom.height

        dynamicLayout_hour = DynamicLayout("00",mTimeTextPaint,
                mTimeTextPaint.measureText("00").toInt(), Layout.Alignment.ALIGN_NORMAL, 0.0f, 0.0f, false)


        dynamic_hour_width = dynamicLayout_hour.width
        dynamic_hour_height = dynamicLayout_hour.height


        dynamicLayout_min = DynamicLayout("00",mTimeTextPaint,
                mTimeTextPaint.measureText("00").toInt(), Layout.Alignment.ALIGN_NORMAL, 0.0f, 0.0f, false)

        dynamic_min_width = dynamicLayout_min.width
        dynamic_min_height = dynamicLayout_min.height


        dynamicLayout_date = DynamicLayout("Thu Mon 00",mDateTextPaint, mDateTextPaint.measureText("Thu Mon 00").toInt(),
            Layout.Alignment.ALIGN_NORMAL,0.0f,0.0f,false)

        val date_width = dynamicLayout_date.width
        val date_height = dynamicLayout_date.height

    }


    fun setTimeAndDate(){
        val currentTime = System.currentTimeMillis()
        Date(currentTime)
        val bm =
            watchFace.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString()

    }





    /**
     * Sets up everything that does not depend on the screen size: preferences, bitmaps and paints
     * for the saved design, and the three complication drawables with their default providers.
     * Bitmaps loaded here keep their decoded size until onSurfaceChanged scales them.
     */
    override fun onCreate(holder: SurfaceHolder) {
        super.onCreate(holder)

        setWatchFaceStyle(
            WatchFaceStyle.Builder(
                watchFace
            ).setAcceptsTapEvents(true).build()
        )
        mCalendar = Calendar.getInstance()

        // Listens for the local action built from the package name plus ".BG_CHANGE"; the flag
        // allows a single registration, and onDestroy removes it.
        if (!mRegisteredAnimationReceiver) {
            mRegisteredAnimationReceiver = true
            val filter =
                IntentFilter(watchFace.packageName + ".BG_CHANGE")
            LocalBroadcastManager.getInstance(watchFace)
                .registerReceiver(mAnimationReceiver, filter)

        }
        sciFiAppShortCut = SciFiAppShortCut(
            watchFace
        )

        // Must come before every sharedPreferences read below, because it assigns that lateinit
        // field; it also loads the overlay that onSurfaceChanged scales.
        evalSharedPreference()

        // Bundled complication background; analogWatchFaceData may replace it with a downloaded
        // one a few lines later.
        mComplicationBitmap = BitmapFactory.decodeResource(watchFace.resources, R.drawable.scifi_complication)

        /*Shortcutpainter intialization*/
        shortcutPaint.apply {
            color = Color.WHITE
            typeface = ResourcesCompat.getFont(watchFace, R.font.shortcut)
            textSize = 15f
        }

        // With nothing saved, the face starts analog with a 24-hour clock.
        isDigital = sharedPreferences.getBoolean("watch_type_digital", false)
        watchFace.is24Hour = sharedPreferences.getBoolean("is24Hour", true)

        mAmbientBackgroundBitmap = BitmapFactory.decodeResource(watchFace.resources, R.drawable.ambient_bg_digital)
        mAmbientBackgroundBitmap_analog = BitmapFactory.decodeResource(watchFace.resources, R.drawable.ambient_bg_analog)

        /*for watch ambient mode time paint*/

        mAmbientTimeTextPaint.apply {
            color = Color.parseColor("#FFFFFF")
            textSize = 90f
            typeface =
                ResourcesCompat.getFont(watchFace, R.font.ambient_ttf)
        }

        mBackgroundPaint = Paint().apply {
            color = Color.BLACK
        }

        mWatchHandColor = Color.WHITE


        mHourPaint = Paint().apply {
            color = mWatchHandColor
            strokeWidth = 5f
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            isFilterBitmap = true
        }

        mMinutePaint = Paint().apply {
            color = mWatchHandColor
            strokeWidth = 3f
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            isFilterBitmap = true
        }

        mSecondPaint = Paint().apply {
            color = Color.WHITE
            strokeWidth = 2f
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            isFilterBitmap = true
        }

        /**
         * Sets default text color to white initially
         */
        mWatchTextColor = Color.WHITE

        setTimeAndDate()


        // Loads only the chosen design's assets and layout values; the other design's lateinit
        // bitmaps stay unassigned until a broadcast switches designs.
        if(!isDigital){
            analogWatchFaceData()
        }else{
            digitalWatchFaceData()
        }

        // Initializes the complications
        log(watchFace, "wear", "initializeComplications()")
        // The retriever gets its own cached thread pool and is stored on the service; it must be
        // initialised before retrieveInitialComplicationsData queries it.
        val providerInfoRetriever =
            ProviderInfoRetriever(watchFace.applicationContext, Executors.newCachedThreadPool())
        watchFace.mProviderInfoRetriever = providerInfoRetriever
        providerInfoRetriever.init()
        watchFace.mWatchFaceComponentName = ComponentName(watchFace, SciFiWatchFace::class.java)

        // The size is only a capacity hint; entries are added in onComplicationDataUpdate.
        mActiveComplicationDataSparseArray = SparseArray(SciFiWatchFace.COMPLICATION_IDS.size)

        // The same style resource is loaded three times so that each slot has its own drawable
        // with its own bounds and data; the !! stops here if a drawable comes back null.
        val leftComplicationDrawable =
            watchFace.getDrawable(R.drawable.custom_complication_styles) as ComplicationDrawable?
        leftComplicationDrawable!!.setContext(watchFace.applicationContext)
        val rightComplicationDrawable =
            watchFace.getDrawable(R.drawable.custom_complication_styles) as ComplicationDrawable?
        rightComplicationDrawable!!.setContext(watchFace.applicationContext)
        val bottomComplicationDrawable =
            watchFace.getDrawable(R.drawable.custom_complication_styles) as ComplicationDrawable?
        bottomComplicationDrawable!!.setContext(watchFace.applicationContext)

        // Keys 0, 1 and 2 are the slot ids; the loop below and onComplicationDataUpdate look
        // drawables up by id, so COMPLICATION_IDS may contain only these values.
        mComplicationDrawableSparseArray = SparseArray(SciFiWatchFace.COMPLICATION_IDS.size)
        mComplicationDrawableSparseArray!!.put(0, leftComplicationDrawable)
        mComplicationDrawableSparseArray!!.put(1, rightComplicationDrawable)
        mComplicationDrawableSparseArray!!.put(2, bottomComplicationDrawable)

        for (complicationId in SciFiWatchFace.COMPLICATION_IDS) {
            val complicationDrawable = mComplicationDrawableSparseArray!![complicationId]
            // A downloaded font path sets all four typefaces (text and title, active and ambient)
            // from that file; otherwise the bundled asset font is used for all four.
            if (fontTimePath != null) {
                complicationDrawable.setTextTypefaceActive(Typeface.createFromFile(fontTimePath))
                complicationDrawable.setTitleTypefaceActive(Typeface.createFromFile(fontTimePath))
                complicationDrawable.setTextTypefaceAmbient(Typeface.createFromFile(fontTimePath))
                complicationDrawable.setTitleTypefaceAmbient(Typeface.createFromFile(fontTimePath))
            } else {
                complicationDrawable.setTextTypefaceActive(Typeface.createFromAsset(watchFace.assets, "shortcut_font.ttf"))
                complicationDrawable.setTitleTypefaceActive(Typeface.createFromAsset(watchFace.assets, "shortcut_font.ttf"))
                complicationDrawable.setTextTypefaceAmbient(Typeface.createFromAsset(watchFace.assets, "shortcut_font.ttf"))
                complicationDrawable.setTitleTypefaceAmbient(Typeface.createFromAsset(watchFace.assets, "shortcut_font.ttf"))
            }
            // Every slot colour, active and ambient, comes from mtimecolor, which the design
            // loader above has just set.
            complicationDrawable.setTextColorActive(Color.parseColor(mtimecolor))
            complicationDrawable.setTitleColorActive(Color.parseColor(mtimecolor))
            complicationDrawable.setIconColorActive(Color.parseColor(mtimecolor))
            complicationDrawable.setRangedValuePrimaryColorActive(Color.parseColor(mtimecolor))
            complicationDrawable.setTextColorAmbient(Color.parseColor(mtimecolor))
            complicationDrawable.setTitleColorAmbient(Color.parseColor(mtimecolor))
            complicationDrawable.setIconColorAmbient(Color.parseColor(mtimecolor))
            complicationDrawable.setRangedValuePrimaryColorAmbient(Color.parseColor(mtimecolor))
        }

        // A position of 0 turns a slot off, and a positive position n picks COMPLICATION_VALUES[n
        // - 1] as the default provider. With the defaults 1, 2 and 3, the left, right and bottom
        // slots take entries 0, 1 and 2, so the array needs at least as many entries as the
        // largest stored position.
        val leftPosition = sharedPreferences.getInt("l_position", 1)
        val rightPosition = sharedPreferences.getInt("r_position", 2)
        val bottomPosition = sharedPreferences.getInt("c_position", 3)
        if (leftPosition > 0) {
            setDefaultSystemComplicationProvider(0, watchFace.COMPLICATION_VALUES[leftPosition - 1], ComplicationData.TYPE_SHORT_TEXT)
        }
        if (rightPosition > 0) {
            setDefaultSystemComplicationProvider(1, watchFace.COMPLICATION_VALUES[rightPosition - 1], ComplicationData.TYPE_SHORT_TEXT)
        }
        if (bottomPosition > 0) {
            setDefaultSystemComplicationProvider(2, watchFace.COMPLICATION_VALUES[bottomPosition - 1], ComplicationData.TYPE_SHORT_TEXT)
        }
        // All slots are activated whatever their positions; a slot that is off is hidden by the
        // empty bounds drawComplicationsBGView gives it.
        setActiveComplications(*SciFiWatchFace.COMPLICATION_IDS)
        // Provider info is requested only when at least one slot is on.
        if (leftPosition > 0 || rightPosition > 0 || bottomPosition > 0) {
            retrieveInitialComplicationsData()
        }
    }



    /**
     * Loads the digital design in three steps: it scans the numbered preference entries for the
     * background image and font file, parses the layout JSON into positions, font sizes and
     * colour, and prepares the time and date paints. mBackgroundBitmap is left unscaled for
     * scaleDigitalData.
     */
    fun digitalWatchFaceData(){

        var i = 0
        // "size" counts the numbered entries "0" to "size - 1"; without it the loop does not run
        // and the bundled assets are used.
        if (sharedPreferences.contains("size")) {
            i = sharedPreferences.getInt("size", 0)
        }

        for (j in 0 until i) {
            val pref_name: String = j.toString()
            // Every index below size must hold a string, or the !! throws; a later matching entry
            // overwrites an earlier one.
            val value = sharedPreferences.getString(pref_name, null)!!


            // The two tests are independent, so a value containing both "bg" and "scifi_myttf"
            // sets both paths.
            if (value.contains("bg")) {
                path = value
            }

            if (value.contains("scifi_myttf")) {
                fontTimePath = value
            }
        }

        // Default layout used when no JSON has been saved. Every value is a string converted with
        // toFloat, toInt or toBoolean, and every key must be present, since JSONObject.get throws
        // for a missing key.
        val jsonString_dig = sharedPreferences.getString(
            "jsonString",
            "{\n" +
                    "    \"time\": \"160\",\n" +
                    "\t\"date\": \"55\",\n" +
                    "\t\"x1\": \"205\",\n" +
                    "\t\"y1\": \"424\",\n" +
                    "\t\"x2\": \"0\",\n" +
                    "\t\"y2\": \"0\",\n" +
                    "\t\"x3\": \"299\",\n" +
                    "\t\"y3\": \"610\",\n" +
                    "\t\"com_y1\": \"406\",\n" +
                    "\t\"color\": \"#E7D37A\",\n" +
                    "\t\"shadow_color\": \"#000000\",\n" +
                    "\t\"is_bottom\": \"true\",\n" +
                    "\t\"is_left\": \"false\"\n" +
                    "}"
        )
        val json = JSONObject(jsonString_dig)

        // Positions are stored on the service on the 1024 scale: x1/y1 anchor the time or hour
        // box, x2/y2 the minute box and x3/y3 the date. onDraw multiplies them by the canvas size
        // over 1024.
        watchFace.x1 = json.get("x1").toString().toFloat()
        watchFace.y1 = json.get("y1").toString().toFloat()
        watchFace.x2 = json.get("x2").toString().toFloat()
        watchFace.y2 = json.get("y2").toString().toFloat()
        watchFace.x3 = json.get("x3").toString().toFloat()
        watchFace.y3 = json.get("y3").toString().toFloat()
        timeFontSize = json.get("time").toString().toInt()
        dateFontSize = json.get("date").toString().toInt()
        mtimecolor = json.get("color").toString()

        var shadow_color = json.get("shadow_color").toString()
        if(mshadowcolor==shadow_color){

        }
        else
        {

        }
        // When true, onDraw draws hours and minutes as one string in the x1/y1 box; when false, it
        // draws the hour there and the minutes at x2/y2.
        watchFace.isBottom = json.get("is_bottom").toString().toBoolean()
        // Vertical anchor of the bottom complication slot, read by drawComplicationsBGView.
        watchFace.com_y1 = json.get("com_y1").toString().toFloat()
        mWatchTextColor = Color.parseColor(mtimecolor)

        json.get("is_left").toString().toBoolean()


        // Downloaded assets are used only when both the background and the font file are present;
        // if either is missing, both fall back to the bundled ones.
        if(path!=null && fontTimePath!=null) {
            val string = path

            val bitmap = BitmapFactory.decodeFile(string)

            mBackgroundBitmap = bitmap


            mTimeTextPaint.apply {
                typeface =
                    Typeface.createFromFile(fontTimePath)
                color = Color.parseColor(mtimecolor)
            }

            mDateTextPaint.apply {
                typeface =
                    Typeface.createFromFile(fontTimePath)

                color = Color.parseColor(mtimecolor)
            }

        }else {
            val path = BitmapFactory.decodeResource(watchFace.resources, R.drawable.scifi_bg)

            mBackgroundBitmap = path
            val font = ResourcesCompat.getFont(watchFace, R.font.scifi_myttf)
            mTimeTextPaint.apply {
                typeface =
                    font
                color = Color.parseColor(default_time_color)
            }

            mDateTextPaint.apply {
                typeface =
                    font

                color = Color.parseColor(default_time_color)
            }
        }
        // Shadow with radius 2 and offset (5, 4) in mshadowcolor; AnimationReceiver sets radius 5
        // and offset (2, 2) when it reloads a digital face.
        var shadow_radius: Float = 2f
        var shadow_x: Float = 5f
        var shadows_y: Float = 4f
        mTimeTextPaint.setShadowLayer(shadow_radius, shadow_x, shadows_y, Color.parseColor(mshadowcolor))
        mDateTextPaint.setShadowLayer(shadow_radius, shadow_x, shadows_y, Color.parseColor(mshadowcolor))

    }



    /**
     * Loads the analog design. It reads the hand offsets and complication colour from preferences,
     * then the background, the three hand images and an optional complication background from the
     * numbered entries. The bitmaps are left unscaled for scaleAnalogData.
     */
    fun analogWatchFaceData(){

        var i = 0
        if (sharedPreferences.contains("size")) {
            i = sharedPreferences.getInt("size", 0)
        }

        offSetHourHeight = sharedPreferences.getInt("share_hour_offset",50)

        offSetMinuteHeight = sharedPreferences.getInt("share_minute_offset",50)

        offSetSecondHeight = sharedPreferences.getInt("share_second_offset",93)
        mtimecolor = sharedPreferences.getString("share_complicaion_color", default_time_color)


        for (j in 0 until i) {

            val pref_name: String = j.toString()

            // Each index below size must hold a string, or the !! throws.
            val value = sharedPreferences.getString(pref_name, null)!!

            // The else-if chain checks "bg" first, then "hour", "minute", "second" and
            // "complication", so a path containing two of these words counts only as the first; a
            // later entry of the same kind overwrites an earlier one.
            if (value.contains("bg")) {
                path = value

            }else if (value.contains("hour")) {
                hourPath = value
            }else if (value.contains("minute")) {
                minutePath = value

            }else if (value.contains("second")) {
                secondPath = value
            } else if (value.contains("complication")){

                // Decoded immediately, whatever the outcome of the four-path check below.
                mComplicationBitmap = BitmapFactory.decodeFile(value)


            }



        }

        // All four paths are needed; if any is missing, all four images come from bundled
        // resources, so downloaded and bundled parts are never mixed.
        if (path != null && hourPath != null && minutePath != null && secondPath != null) {
            val string = path

            val bitmap = BitmapFactory.decodeFile(string)

            mBackgroundBitmap = bitmap
            mHourBitmap = BitmapFactory.decodeFile(hourPath)

            mMinuteBitmap = BitmapFactory.decodeFile(minutePath)

            mSecondBitmap = BitmapFactory.decodeFile(secondPath)

        }else{
            mBackgroundBitmap = BitmapFactory.decodeResource(watchFace.resources, R.drawable.scifi_bg)
            mHourBitmap = BitmapFactory.decodeResource(watchFace.resources, R.drawable.scifi_hour)
            mMinuteBitmap = BitmapFactory.decodeResource(watchFace.resources, R.drawable.scifi_minute)
            mSecondBitmap = BitmapFactory.decodeResource(watchFace.resources, R.drawable.scifi_second)
        }

    }



    /**
     * Opens the preferences file named by the app_name string in private mode, and decodes the
     * shortcut overlay that onSurfaceChanged later scales to the screen.
     */
    private fun evalSharedPreference() {
        val context: Context = watchFace

        sharedPreferences = context.getSharedPreferences(
            context.resources
                .getString(R.string.app_name), Context.MODE_PRIVATE
        )

        sharedPreferences.edit()

        mOverlayBitmap = BitmapFactory.decodeResource(watchFace.resources,
            R.drawable.shortcut_overlay
        )

    }



    /**
     * Gives the shortcut helper the screen shape and the current scale and size, then recomputes
     * the complication bounds, which depend on width.
     */
    override fun onApplyWindowInsets(insets: WindowInsets?) {
        super.onApplyWindowInsets(insets)

        // A null insets value throws here.
        val isRound = insets!!.isRound

        sciFiAppShortCut.updateValues(
                isRound,
                scale,
                width,
                height
        )
        drawComplicationsBGView()

    }
    /* Redraws the watch face while it is visible and interactive */
    private inner class UpdateTimeHandler : Handler() {
        /**
         * Each tick redraws and schedules the next. If another message 0 is already queued, for
         * example one posted by onVisibilityChanged or onAmbientModeChanged, this tick returns at
         * once, so only one chain of ticks runs.
         */
        override fun handleMessage(message: Message) {
            if (this.hasMessages(0)) {
                return
            }
            invalidate()
            if (isVisible && !mAmbient) {
                // Reschedules itself every 5000 ms (every 1000 ms on an analog face, for its second
                // hand), but only while the face is visible and not ambient. Otherwise the chain
                // stops until onVisibilityChanged restarts it.
                sendEmptyMessageDelayed(0, if (isDigital) 5000 else 1000)
            }
        }
    }

    /* receiver that updates the calendar time zone */
     private inner class TimeZoneReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Applies the new default zone so the next frame shows local time.
            mCalendar.timeZone = TimeZone.getDefault()
            invalidate()
        }
    }
    /* reciever for background change it uses sharedpreference for things to update dynamically*/
    private inner class AnimationReceiver : BroadcastReceiver() {
        /**
         * Rebuilds the face from preferences when the ".BG_CHANGE" broadcast arrives: it rereads
         * the design, loads that design's assets and layout, scales them to the stored screen size
         * and places the complications again. Unlike onCreate, it leaves the complication
         * drawables' fonts and colours unchanged.
         */
        override fun onReceive(context: Context, intent: Intent) {
            // Reloads what the listener service has just stored; the paths of the previous face are
            // dropped first.
            path = null; hourPath = null; minutePath = null; secondPath = null; fontTimePath = null

            // The design may change here, and the branch below loads the assets for whichever
            // design is now stored.
            isDigital = sharedPreferences.getBoolean("watch_type_digital",false)
            watchFace.is24Hour = sharedPreferences.getBoolean("is24Hour", true)

            if(!isDigital){

                offSetHourHeight = sharedPreferences.getInt("share_hour_offset",50)

                offSetMinuteHeight = sharedPreferences.getInt("share_minute_offset",50)

                offSetSecondHeight = sharedPreferences.getInt("share_second_offset",93)

                // Same preference reads and entry scan as analogWatchFaceData; the !! requires the
                // stored colour not to be null.
                mtimecolor = sharedPreferences.getString("share_complicaion_color", default_time_color)!!


                var i = 0
                if (sharedPreferences.contains("size")) {
                    i = sharedPreferences.getInt("size", 0)
                }

                for (j in 0 until i) {
                    val pref_name: String = j.toString()
                    val value = sharedPreferences.getString(pref_name, null)!!

                    // The first matching branch wins, giving the same priority order as
                    // analogWatchFaceData.
                    when {
                        value.contains("bg")->{
                            path = value
                        }

                        value.contains("hour")-> {
                            hourPath = value
                        }
                        value.contains("minute")-> {
                            minutePath = value
                        }

                        value.contains("second") -> {
                            secondPath = value
                        }
                        value.contains("complication") -> {
                            mComplicationBitmap = BitmapFactory.decodeFile(value)

                        }
                        else -> {

                        }
                    }
                }

                // All-or-nothing again: if any path is missing, all four images come from the
                // bundled resources.
                if (path != null && hourPath != null && minutePath != null && secondPath != null) {
                    val string = path

                    val bitmap = BitmapFactory.decodeFile(string)

                    mBackgroundBitmap = bitmap
                    mHourBitmap = BitmapFactory.decodeFile(hourPath)

                    mMinuteBitmap = BitmapFactory.decodeFile(minutePath)

                    mSecondBitmap = BitmapFactory.decodeFile(secondPath)

                }else{
                    mBackgroundBitmap = BitmapFactory.decodeResource(watchFace.resources, R.drawable.scifi_bg)
                    mHourBitmap = BitmapFactory.decodeResource(watchFace.resources, R.drawable.scifi_hour)
                    mMinuteBitmap = BitmapFactory.decodeResource(watchFace.resources, R.drawable.scifi_minute)
                    mSecondBitmap = BitmapFactory.decodeResource(watchFace.resources, R.drawable.scifi_second)

                }

                // The new bitmaps are unscaled, so they are fitted to the size stored by the last
                // onSurfaceChanged.
                scaleAnalogData()
            }else if(isDigital) {

                // Reopens the same preferences file by name into a local variable that hides the
                // field for the rest of this branch.
                val sharedPreferences = context!!.getSharedPreferences(
                    context.resources
                        .getString(R.string.app_name), Context.MODE_PRIVATE
                )

                var i = 0
                if (sharedPreferences.contains("size")) {
                    i = sharedPreferences.getInt("size", 0)
                }

                for (j in 0 until i) {
                    val pref_name: String = j.toString()

                    val value = sharedPreferences.getString(pref_name, null)!!


                    when {
                        value.contains("bg") ->{
                            path = value
                        }

                        // Unlike the independent checks in digitalWatchFaceData, the when here
                        // lets "bg" win, so a value containing both words sets only the background
                        // path.
                        value.contains("scifi_myttf") -> {
                            fontTimePath = value

                        }


                        else -> {

                        }
                    }
                }

                // Same default layout, keys and conversion rules as in digitalWatchFaceData.
                val jsonString_dig = sharedPreferences.getString(
                    "jsonString", "{\n" +
                            "    \"time\": \"160\",\n" +
                            "\t\"date\": \"55\",\n" +
                            "\t\"x1\": \"205\",\n" +
                            "\t\"y1\": \"424\",\n" +
                            "\t\"x2\": \"0\",\n" +
                            "\t\"y2\": \"0\",\n" +
                            "\t\"x3\": \"299\",\n" +
                            "\t\"y3\": \"610\",\n" +
                            "\t\"com_y1\": \"406\",\n" +
                            "\t\"color\": \"#E7D37A\",\n" +
                            "\t\"shadow_color\": \"#000000\",\n" +
                            "\t\"is_bottom\": \"true\",\n" +
                            "\t\"is_left\": \"false\"\n" +
                            "}"
                )
                val json = JSONObject(jsonString_dig)


                watchFace.x1 = json.get("x1").toString().toFloat()
                watchFace.y1 = json.get("y1").toString().toFloat()
                watchFace.x2 = json.get("x2").toString().toFloat()
                watchFace.y2 = json.get("y2").toString().toFloat()
                watchFace.x3 = json.get("x3").toString().toFloat()
                watchFace.y3 = json.get("y3").toString().toFloat()
                timeFontSize = json.get("time").toString().toInt()
                dateFontSize = json.get("date").toString().toInt()
                mtimecolor = json.get("color").toString()

                var shadow_color = json.get("shadow_color").toString()
                if(mshadowcolor==shadow_color){

                }
                else
                {

                }
                watchFace.isBottom = json.get("is_bottom").toString().toBoolean()
                watchFace.com_y1 = json.get("com_y1").toString().toFloat()

                mWatchTextColor = Color.parseColor(mtimecolor)


                // Both paths are needed; one typeface object is created and shared by both paints.
                if(path!=null && fontTimePath!=null) {
                    val string = path

                    val bitmap = BitmapFactory.decodeFile(string)

                    mBackgroundBitmap = bitmap
                    var typeface = Typeface.createFromFile(fontTimePath)

                    mTimeTextPaint.apply {
                        this.typeface = typeface
                        color = Color.parseColor(mtimecolor)
                    }

                    mDateTextPaint.apply {
                        this.typeface = typeface
                        color = Color.parseColor(mtimecolor)
                    }

                }else {
                    // Fallback background; in this branch the fonts come from the
                    // shortcut_font.ttf asset, not the bundled scifi_myttf font that
                    // digitalWatchFaceData uses.
                    val path = BitmapFactory.decodeResource(watchFace.resources, R.drawable.scifi_bg)

                    mBackgroundBitmap = path
                    mTimeTextPaint.apply {
                        typeface =
                            Typeface.createFromAsset(watchFace.assets, "shortcut_font.ttf")
                        color = Color.parseColor(default_time_color)
                    }

                    mDateTextPaint.apply {
                        typeface =
                            Typeface.createFromAsset(watchFace.assets, "shortcut_font.ttf")
                        color = Color.parseColor(default_time_color)
                    }
                }
                // Overrides the date colour in both branches, so in the fallback the date uses
                // mtimecolor while the time keeps the default colour.
                mDateTextPaint.apply {
                    color = Color.parseColor(mtimecolor)
                }
                mTimeTextPaint.setShadowLayer(5f, 2f, 2f, Color.parseColor(mshadowcolor))
                mDateTextPaint.setShadowLayer(5f, 2f, 2f, Color.parseColor(mshadowcolor))
                // As after onCreate: the new background fills the screen and the time boxes follow the new font size.
                scaleDigitalData()
                DyamicLayoutIntialization()
            }
            // Runs for both designs, since a design change moves the complication slots.
            drawComplicationsBGView()
            invalidate()
        }
    }

    /**
     * Fits the analog assets to the screen. The background keeps its aspect ratio and takes the
     * screen width: for a 1024 px wide image on a 454 px screen, scale = 454 / 1024 and the result
     * is 454 px wide. The hands are sized independently of the background, and their offsets are
     * converted to scaled pixels.
     */
    fun scaleAnalogData(){

        scale=
            width.toFloat() / mBackgroundBitmap.width.toFloat()

        var scaledWidth =
            (mBackgroundBitmap.width * scale).toInt()
        var scaledHeight =
            (mBackgroundBitmap.height * scale).toInt()

        mBackgroundBitmap =
            Bitmap.createScaledBitmap(
                mBackgroundBitmap,
                scaledWidth,
                scaledHeight,
                true
            )
        mCenterX = width / 2f
        mCenterY = height / 2f




        // Each hand is scaled by the screen size over 1024 on each axis, whatever the background
        // size; a 40 x 300 hour image on a 454 x 454 screen becomes 454 * 40 / 1024 = 17 by 454 *
        // 300 / 1024 = 133 px.
        scaledWidth =
            width * mHourBitmap.width / 1024
        scaledHeight = height * mHourBitmap.height / 1024

        // Converts the offset to scaled pixels as offSetHourHeight * scaledHeight / original
        // height, before the bitmap is replaced; with offset 50 and the example above, 50 * 133 /
        // 300 = 22 px after integer division. After createScaledBitmap, the division would use the
        // new height instead.
        val offSet = offSetHourHeight*scaledHeight

        hourOffSet = offSet/mHourBitmap.height

        mHourBitmap =
            Bitmap.createScaledBitmap(
                mHourBitmap,
                scaledWidth,
                scaledHeight,
                true
            )
        scaledWidth =
            width * mMinuteBitmap.width / 1024
        scaledHeight =
            height * mMinuteBitmap.height / 1024
        // Same conversion as for the hour hand, done before mMinuteBitmap is replaced.
        val minuteOffset = offSetMinuteHeight*scaledHeight
        minuteOffSet = minuteOffset/ mMinuteBitmap.height

        mMinuteBitmap =
            Bitmap.createScaledBitmap(
                mMinuteBitmap,
                scaledWidth,
                scaledHeight,
                true
            )

        scaledWidth =
            width * mSecondBitmap.width / 1024
        scaledHeight =
            height * mSecondBitmap.height / 1024
        // Same conversion for the second hand, whose default offset is 93.
        val secondOffSetSize = offSetSecondHeight*scaledHeight
        secondOffSet = secondOffSetSize/ mSecondBitmap.height

        mSecondBitmap =
            Bitmap.createScaledBitmap(
                mSecondBitmap,
                scaledWidth,
                scaledHeight,
                true
            )

    }

    /**
     * Digital counterpart of scaleAnalogData: it sets the centre and scales only the background to
     * the screen width, keeping its aspect ratio.
     */
    fun scaleDigitalData(){
        mCenterX = width / 2f
        mCenterY = height / 2f

        scale=
            width.toFloat() / mBackgroundBitmap.width.toFloat()

        var scaledWidth =
            (mBackgroundBitmap.width * scale).toInt()
        var scaledHeight =
            (mBackgroundBitmap.height * scale).toInt()

        mBackgroundBitmap =
            Bitmap.createScaledBitmap(
                mBackgroundBitmap,
                scaledWidth,
                scaledHeight,
                true
            )


    }

    /**
     * Runs when the surface gets its size. It stores the size, scales the overlay, the ambient
     * hands and the current design's assets, measures the text boxes and places the complications.
     * Every size-dependent step runs from here, after onCreate has loaded the unscaled assets.
     */
    override fun onSurfaceChanged(
        holder: SurfaceHolder,
        surfaceFormat: Int,
        width: Int,
        height: Int
    ) {
        super.onSurfaceChanged(holder, surfaceFormat, width, height)

        // Stored first, because every scaling step below and DyamicLayoutIntialization read these
        // fields.
        this.width = width
        this.height = height

        // A local scale used only for the overlay, which takes the screen width and keeps its
        // aspect ratio; the scale field is not changed.
        val scale =
            width.toFloat() / mOverlayBitmap.width.toFloat()

        var scaledWidth =
            (mOverlayBitmap.width * scale).toInt()

        var  scaledHeight =
            (mOverlayBitmap.height * scale).toInt()

        mOverlayBitmap =
            Bitmap.createScaledBitmap(
                mOverlayBitmap,
                scaledWidth,
                scaledHeight,
                true
            )

        // Decoded from resources on every surface change, so their scaling always starts from the
        // resource size.
        mAmbientHourBitmap = BitmapFactory.decodeResource(watchFace.resources, R.drawable.ambient_hour)
        mAmbientMinuteBitmap = BitmapFactory.decodeResource(watchFace.resources, R.drawable.ambient_minute)



        scaledWidth = this.width*mAmbientHourBitmap!!.width/1024
        scaledHeight = this.height * mAmbientHourBitmap!!.height/1024
        // The ambient hour hand extends 33 unscaled pixels below the centre, converted to scaled
        // pixels before the bitmap is replaced; for an image 300 px high scaled to 133, 133 * 33 /
        // 300 = 14 px.
        val offSet = scaledHeight*33
        hourAmbientOffSet = offSet/mAmbientHourBitmap!!.height
        mAmbientHourBitmap =
            Bitmap.createScaledBitmap(
                mAmbientHourBitmap!!,
                scaledWidth,
                scaledHeight,
                true
            )

         scaledWidth = this.width*mAmbientMinuteBitmap!!.width/1024
         scaledHeight = this.height * mAmbientMinuteBitmap!!.height/1024
        // Same conversion for the ambient minute hand, with 31 unscaled pixels.
        val minuteOffSet = scaledHeight*31
        minuteAmbientOffSet = minuteOffSet/mAmbientMinuteBitmap!!.height

        mAmbientMinuteBitmap =
            Bitmap.createScaledBitmap(
                mAmbientMinuteBitmap!!,
                scaledWidth,
                scaledHeight,
                true
            )

        // Scales only the assets the current design has loaded; the other design's bitmaps may be
        // unassigned.
        if(!isDigital){
             scaleAnalogData()
        }else{
            scaleDigitalData()
        }

        if(!mBurnInProtection && !mLowBitAmbient)
            Bitmap.createBitmap(mBackgroundBitmap.width, mBackgroundBitmap.height, Bitmap.Config.ARGB_8888)


        // The text boxes are measured after the size is stored, because the text size depends on
        // width.
        DyamicLayoutIntialization()


        drawComplicationsBGView()
    }


    /**
     * Captures visibility of the watch face.
     * Registers the time zone receiver only while visible and
     * keeps the update timer running only while visible and not ambient.
     */
    public override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (visible) {
            if (!mRegisteredTimeZoneReceiver) {
                mRegisteredTimeZoneReceiver = true
                val filter =
                    IntentFilter(Intent.ACTION_TIMEZONE_CHANGED)
                watchFace.registerReceiver(mTimeZoneReceiver, filter)
            }
            // Update time zone in case it changed while we weren't visible.
            mCalendar!!.timeZone = TimeZone.getDefault()
            invalidate()
        } else {
            if (mRegisteredTimeZoneReceiver) {
                mRegisteredTimeZoneReceiver = false
                watchFace.unregisterReceiver(mTimeZoneReceiver)
            }
        }

        // Whether the timer should be running depends on whether we're visible and not ambient.
        mUpdateTimeHandler.removeMessages(0)
        if (isVisible && !mAmbient) {
            mUpdateTimeHandler.sendEmptyMessage(0)
        }
    }


    override fun onAmbientModeChanged(inAmbientMode: Boolean) {
        super.onAmbientModeChanged(inAmbientMode)
        mAmbient = inAmbientMode
        // The timer runs only while interactive; in ambient the host's minute tick redraws.
        mUpdateTimeHandler.removeMessages(0)
        // Leaving ambient, the posted message redraws at once and restarts the timer; entering
        // ambient, a single invalidate switches to the ambient design.
        if (isVisible && !mAmbient) mUpdateTimeHandler.sendEmptyMessage(0) else invalidate()
    }

    /**
     * Redraws on the host's time tick, which keeps the ambient face current while the timer is
     * stopped.
     */
    override fun onTimeTick() {
        super.onTimeTick()
        invalidate()
    }

    override fun onComplicationDataUpdate(complicationId: Int, complicationData: ComplicationData) {
        super.onComplicationDataUpdate(complicationId, complicationData)
        // Keeps the provider's data and hands it to the slot's drawable, which draws it.
        mActiveComplicationDataSparseArray.put(complicationId, complicationData)
        // complicationId must be one of the keys 0 to 2 put in onCreate; for any other id the
        // lookup returns null and this call fails.
        mComplicationDrawableSparseArray!![complicationId].setComplicationData(complicationData)
        invalidate()
    }

    /**
     * Stops pending ticks and removes the local broadcast receiver before the engine is torn down.
     */
    override fun onDestroy() {
        mUpdateTimeHandler.removeMessages(0)
        if (mRegisteredAnimationReceiver) {
            mRegisteredAnimationReceiver = false
            LocalBroadcastManager.getInstance(watchFace)
                .unregisterReceiver(mAnimationReceiver)
        }

        super.onDestroy()
    }


  /**
   * Draws one frame. While the service's isInProcess flag is set, the frame is only the movie on
   * black. Otherwise it draws the ambient or interactive background, then, only when interactive,
   * the complications and either the analog hands or the digital time and date, and last the
   * shortcut overlay if its toggle is on.
   */
  override fun onDraw(canvas: Canvas, bounds: Rect) {

      val time = System.currentTimeMillis()

        // Every time field below is read from the calendar after this single update, so all parts
        // of the frame show the same moment.
        mCalendar!!.timeInMillis = time


      if(watchFace.isInProcess){
          canvas.drawColor(Color.BLACK)

          val now = SystemClock.uptimeMillis()

          // A movieStart of 0 marks a movie that has not started; the first frame records the
          // start time.
          if (watchFace.movieStart == 0L) { // first time
              watchFace.movieStart = now
          }

          val dur = watchFace.movie!!.duration()
          // The elapsed time modulo the duration loops the movie; for a 3000 ms movie, 7500 ms
          // after the start gives 1500 ms.
          var relTime = ((now - watchFace.movieStart) % dur).toInt()

          watchFace.movie?.setTime(relTime)

          canvas.save()


          // Separate x and y factors stretch the movie to fill the canvas, so its aspect ratio is
          // not kept.
          val scaledWidth =
              canvas.width.toFloat() / watchFace.movie!!.width().toFloat()
          val scaledHeight =
              canvas.height.toFloat() / watchFace.movie!!.height().toFloat()
          canvas.scale(scaledWidth, scaledHeight)

          watchFace.movie!!.draw(canvas,0f,0f)
          canvas.restore()

          // Asks for another frame straight away, so while isInProcess is set the movie redraws
          // continuously instead of waiting for the timer.
          invalidate()

      }else {



          if (mAmbient) {

              if(!isDigital){

                  // Scaled to the canvas size on each ambient frame, without filtering.
                  mAmbientBackgroundBitmap_analog = Bitmap.createScaledBitmap(mAmbientBackgroundBitmap_analog!!,
                      canvas.width,
                      canvas.height,
                      false
                  )

                  canvas.drawBitmap(mAmbientBackgroundBitmap_analog, 0f, 0f, Paint())
                  // Angles are in degrees: 6 per minute, and for the hour 30 per hour plus half a
                  // degree per minute. At 3:30, minutes = 30 * 6 = 180 and hours = 30 / 2 + 3 * 30
                  // = 105; Calendar.HOUR runs 0 to 11, so the hour hand turns once in 12 hours.
                  val mMinutes = mCalendar!!.get(Calendar.MINUTE) * 6f
                  val mHours = (mCalendar!!.get(Calendar.MINUTE).toFloat() / 2f) + (mCalendar!!.get(
                      Calendar.HOUR).toFloat() * 30)

                  canvas.save()

                  //Draw Hours
                  canvas.rotate(mHours, mCenterX, mCenterY);
                  // Centres the hand horizontally and puts its bottom hourAmbientOffSet px below
                  // the centre, so the hand turns about that point; a 133 px hand with offset 14
                  // on a 454 px screen starts at y = 227 - 119 = 108.
                  canvas.drawBitmap(
                      mAmbientHourBitmap!!,
                      width / 2 - mAmbientHourBitmap!!.width / 2 - 0f,
                      height / 2 - (mAmbientHourBitmap!!.height - hourAmbientOffSet) - 0f,
                      mHourPaint)

                  //Draw Minutes
                  canvas.rotate(mMinutes-mHours, mCenterX, mCenterY);
                  canvas.drawBitmap(
                      mAmbientMinuteBitmap!!,
                      width / 2 - mAmbientMinuteBitmap!!.width / 2 - 0f,
                      height / 2 - (mAmbientMinuteBitmap!!.height - minuteAmbientOffSet) - 0f,
                      mMinutePaint
                  )


                  canvas.restore()

              }else {
                  mAmbientBackgroundBitmap = Bitmap.createScaledBitmap(mAmbientBackgroundBitmap,
                      canvas.width,
                      canvas.height,
                      false
                  )
                  canvas.drawBitmap(mAmbientBackgroundBitmap, 0f, 0f, Paint())
                  val dateFormatAmbient: DateFormat
                  // Formats hours as 12-hour "hh" or 24-hour "HH", following the service's
                  // is24Hour flag.
                  dateFormatAmbient = if (!watchFace.is24Hour) {
                      SimpleDateFormat("hh:mm", Locale.getDefault())
                  } else {
                      SimpleDateFormat("HH:mm", Locale.getDefault())
                  }
                  val Time = dateFormatAmbient.format(mCalendar!!.time)
                  val bounds = Rect(0, 0, canvas.width, canvas.height)
                  val textBounds = RectF(bounds)

                  // Centres the text. Its box is the measured width by the descent-minus-ascent
                  // height, left and top each take half the leftover space, and the baseline is
                  // the top minus ascent, since ascent is negative. With a 454 px canvas and 200
                  // px of text, left = (454 - 200) / 2 = 127.
                  textBounds.right = mAmbientTimeTextPaint.measureText(Time, 0, Time.length)
                  textBounds.bottom =
                      mAmbientTimeTextPaint.descent() - mAmbientTimeTextPaint.ascent()

                  textBounds.left += (bounds.width() - textBounds.right) / 2.0f
                  textBounds.top += (bounds.height() - textBounds.bottom) / 2.0f
                  canvas.drawText(
                      Time,
                      textBounds.left,
                      textBounds.top - mAmbientTimeTextPaint.ascent(),
                      mAmbientTimeTextPaint
                  )

              }

          } else {
              // Interactive background, already scaled to the screen width by the scale functions.
              canvas.drawBitmap(mBackgroundBitmap, 0f, 0f, mBackgroundPaint)

          }
          if (!mAmbient) {
              // The complication toggle preference is read on each frame and decides whether any
              // slot is drawn, so a change shows on the next redraw.
              val mAmbient_Complication_Status =
                  sharedPreferences.getBoolean("toggle_button_complication_status", false)
              if (mAmbient_Complication_Status) {
                  val mActiveComplicationDataSparseArray_ids = SciFiWatchFace.COMPLICATION_IDS
                  for (complicationId in mActiveComplicationDataSparseArray_ids) {
                      val complicationDrawable =
                          mComplicationDrawableSparseArray!![complicationId]

                      //draws the left and right complication backgrounds depending on the saved positions
                      if (complicationId == 0) {
                          val mISPLeft =
                              sharedPreferences.getInt("l_position", 1)
                          // On an analog face, draws the complication background at the top-left
                          // corner of the left slot when that slot is on; a digital face draws no
                          // complication background.
                          if (mISPLeft > 0&&!isDigital)

                              canvas.drawBitmap(
                                  mComplicationBitmap,
                                  rectLeft.left.toFloat(),
                                  rectLeft.top.toFloat(),
                                  null
                              )

                      } else if (complicationId == 1) {
                          val mISPRight =
                              sharedPreferences.getInt("r_position", 2)
                          if (mISPRight > 0&&!isDigital) {
                              canvas.drawBitmap(
                                  mComplicationBitmap,
                                  rectRight.left.toFloat(),
                                  rectRight.top.toFloat(),
                                  null
                              )
                          }
                      } else if (complicationId == 2) {
                          sharedPreferences.getInt("c_position", 3)
                      }
                      // Every slot's drawable is drawn; a slot that is off has empty bounds from
                      // drawComplicationsBGView and so covers no area.
                      complicationDrawable.draw(canvas, time)
                  }
              }
              if(!isDigital) {

                  // Seconds including the millisecond fraction, at 6 degrees per second; at 12.5 s
                  // the hand points at 75 degrees.
                  val mMilliseconds = mCalendar!!.get(Calendar.SECOND).toFloat() + (mCalendar!!.get(
                    Calendar.MILLISECOND
                ).toFloat() / 1000f)

                  val mSeconds = mMilliseconds * 6f

                  val mMinutes = mCalendar!!.get(Calendar.MINUTE) * 6f

                  val mHours = (mCalendar!!.get(Calendar.MINUTE).toFloat() / 2f) + (mCalendar!!.get(
                      Calendar.HOUR).toFloat() * 30)

                  // The three rotations accumulate, each by the difference from the previous
                  // angle, and the single restore below undoes them all.
                  canvas.save()

                  //Draw Hours
                  canvas.rotate(mHours, mCenterX, mCenterY);
                  canvas.drawBitmap(
                      mHourBitmap!!,
                      width / 2 - mHourBitmap!!.width / 2 - 0f,
                      height / 2 - (mHourBitmap!!.height - hourOffSet) - 0f,
                      mHourPaint
                  )

                  //Draw Minutes
                  canvas.rotate(mMinutes-mHours, mCenterX, mCenterY);
                  canvas.drawBitmap(
                      mMinuteBitmap!!,
                      width / 2 - mMinuteBitmap!!.width / 2 - 0f,
                      height / 2 - (mMinuteBitmap!!.height - minuteOffSet) - 0f,
                      mMinutePaint
                  )

                  if (!mAmbient) {
                      //Draw Seconds
                      canvas.rotate(mSeconds-mMinutes, mCenterX, mCenterY);
                      canvas.drawBitmap(
                          mSecondBitmap!!,
                          width / 2 - mSecondBitmap!!.width / 2 - 0f,
                          height / 2 - (mSecondBitmap!!.height - secondOffSet) - 0f,
                          mSecondPaint
                      )
                  }
                  canvas.restore()


              }else {


                  // Maps the stored 1024-scale positions to the canvas; for example, x1 = 205 on a
                  // 454 px canvas gives 454 * 205 / 1024 = 90.9.
                  val x1 = canvas.width*watchFace.x1/1024
                  val y1 = canvas.height*watchFace.y1/1024

                  val x3 = canvas.width*watchFace.x3/1024
                  val y3 = canvas.height*watchFace.y3/1024

                  val x2 = canvas.width*watchFace.x2/1024
                  val y2 = canvas.height*watchFace.y2/1024

                  // The integer division happens before the conversion to Float; the default
                  // JSON's 160 and 55 give 70 and 24 px on a 454 px canvas.
                  mTimeTextPaint.textSize = (canvas.width * timeFontSize / 1024).toFloat()
                  mDateTextPaint.textSize = (canvas.width * dateFontSize / 1024).toFloat()

                // With isBottom set, hours and minutes are formatted together as one string;
                // otherwise only the hour is formatted here and the minutes are drawn further
                // down.
                val dateFormatTime: DateFormat? =  if (watchFace.isBottom) {
                      if (!watchFace.is24Hour) {
                          SimpleDateFormat("hh:mm", Locale.getDefault())
                      } else {
                          SimpleDateFormat("HH:mm", Locale.getDefault())
                      }

                  } else {
                      if (!watchFace.is24Hour) {
                          SimpleDateFormat("hh", Locale.getDefault())
                      } else {
                          SimpleDateFormat("HH", Locale.getDefault())
                      }
                  }

                  val time = dateFormatTime!!.format(mCalendar!!.time)

                  if(watchFace.isBottom){

                      // Colour 0 is fully transparent, so drawing the rectangle leaves the canvas
                      // unchanged; the rectangle only fixes the box the text is centred in.
                      val paint = Paint()

                      paint.color = 0

                      // Box at (x1, y1) with the size measured from "00:00" in
                      // DyamicLayoutIntialization.
                      val rectBottom = Rect(x1.toInt(),y1.toInt(), (x1+dynamic_bottom_width).toInt(), (y1+dynamic_bottom_height).toInt())

                      canvas.drawRect(rectBottom, paint)

                      // A new layout is built for the current text on each frame; its width is the
                      // text's measured width, so the text stays on one line.
                      dynamicLayout_bottom = DynamicLayout(time,
                          mTimeTextPaint, mTimeTextPaint.measureText(time).toInt(), Layout.Alignment.ALIGN_NORMAL, 0.0f, 0.0f, false)


                      // Left edge that centres the text in the box: a box from 90 to 190 has
                      // centre 140, so text 90 px wide starts at 95.
                      val startXTime = rectBottom.centerX() - dynamicLayout_bottom.width / 2

                      // The save in each branch pairs with the single restore after the if, which
                      // undoes the translation.
                      canvas.save()
                      canvas.translate(startXTime.toFloat(),y1)

                      dynamicLayout_bottom.draw(canvas)



                  } else {

                      var paint = Paint()

                      paint.color = 0

                      var rectHour = Rect(x1.toInt(),y1.toInt(), (x1+dynamic_hour_width).toInt(), (y1+dynamic_hour_height).toInt())

                      canvas.drawRect(rectHour, paint)

                      dynamicLayout_hour = DynamicLayout(time,
                          mTimeTextPaint, mTimeTextPaint.measureText(time).toInt(), Layout.Alignment.ALIGN_NORMAL, 0.0f, 0.0f, false)


                      var startXTime = rectHour.centerX() - dynamicLayout_hour.width / 2

                      canvas.save()
                      canvas.translate(startXTime.toFloat(),y1)

                      dynamicLayout_hour.draw(canvas)



                  }
                  canvas.restore()
                  if (!watchFace.isBottom) {
                      val dateFormatMin = SimpleDateFormat("mm", Locale.getDefault())
                      val Time = dateFormatMin.format(mCalendar!!.time)

                      val paint = Paint()

                      paint.color = 0

                      // Minute box at (x2, y2), sized from the "00" sample and used to centre the
                      // minutes in the same way as the hour.
                      var rectMinute = Rect(x2.toInt(),y2.toInt(), (x2+dynamic_min_width).toInt(), (y2+dynamic_min_height).toInt())

                      canvas.drawRect(rectMinute, paint)


                      dynamicLayout_min = DynamicLayout(Time,
                          mTimeTextPaint, mTimeTextPaint.measureText(Time).toInt(), Layout.Alignment.ALIGN_NORMAL, 0.0f, 0.0f, false)

                      var startXTime = rectMinute.centerX() - dynamicLayout_min!!.width / 2
                      canvas.save()
                      canvas.translate(startXTime.toFloat(),y2)

                      dynamicLayout_min.draw(canvas)
                      canvas.restore()
                  }



                  // Abbreviated weekday, a comma, the two-digit day and the abbreviated month, in
                  // the device locale.
                  val dateFormatDate = SimpleDateFormat("EEE,dd MMM", Locale.getDefault())
                  val Date = dateFormatDate.format(mCalendar!!.time)



                  dynamicLayout_date = DynamicLayout(
                    Date,
                    mDateTextPaint, mDateTextPaint.measureText(Date).toInt(), Layout.Alignment.ALIGN_NORMAL, 0.0f, 0.0f, false)


                  // Takes the bottom time box's position and size; its centre is used only when
                  // isBottom is set.
                  val rectDate = Rect(x1.toInt(),y1.toInt(), ( x1+dynamic_bottom_width).toInt(), (y1+dynamic_bottom_height).toInt())


                  canvas.save()

              // In bottom mode the date is centred on the time box at height y3; otherwise its
              // left edge is placed at x3.
              var startXTime = rectDate.centerX() - dynamicLayout_date!!.width / 2

              if (watchFace.isBottom)
                  canvas.translate(startXTime.toFloat(),y3)// Middle Bottom

              else
                  canvas.translate(x3,y3)//Vertical Top Right


                dynamicLayout_date.draw(canvas);

              canvas.restore()

              }



          }
          // The shortcut overlay and its labels are drawn last, over everything else, and only
          // when the toggle is on and the face is interactive; they are not drawn while the movie
          // plays.
          val mMinute_Status =
              sharedPreferences.getBoolean("toggle_button_status", false)
          if (mMinute_Status && !mAmbient) {
              canvas.drawBitmap(mOverlayBitmap, 0f, 0f, null)
              // Passes the canvas width as the size and the canvas centre as the origin.
              sciFiAppShortCut.drawTextOnPaths(
                      canvas, shortcutPaint,
                      canvas.width.toFloat(),
                      canvas.width / 2f,
                      canvas.height / 2f
              )
          }


      }
    }

    /* complication
     */
    fun retrieveInitialComplicationsData() {

        // Asks the retriever set up in onCreate for the providers of all slots of this watch face;
        // the !! requires onCreate to have run first, and the callback receives each slot's
        // provider info.
        val complicationIds = SciFiWatchFace.COMPLICATION_IDS


        watchFace.mProviderInfoRetriever!!.retrieveProviderInfo(
                object : ProviderInfoRetriever.OnProviderInfoReceivedCallback() {
                    override fun onProviderInfoReceived(
                        watchFaceComplicationId: Int,
                        complicationProviderInfo: ComplicationProviderInfo?
                    ) {
                    }
                },
            watchFace.mWatchFaceComponentName,
                *SciFiWatchFace.COMPLICATION_IDS
        )
    }



    /**
     * Sizes and places the complication slots for the current design and scales the complication
     * background to the slot size. Digital faces use only the bottom slot (id 2) and analog faces
     * only the left and right slots (ids 0 and 1). All other slots, and any slot whose position
     * preference is 0, get empty bounds.
     */
    fun drawComplicationsBGView(){

        // Slot size comes from the screen width: on a 454 px screen, digital slots are 454 / 3.5 =
        // 129 by 454 / 4 = 113 px and analog slots are 454 / 5 = 90 px square.
        var dial_width: Int = if (isDigital) {
            (width/3.5).toInt()
        }else{
            width/5
        }
        var dial_height = if (isDigital) {
                width/4
        }else{
            width/5
        }

        // Each call scales the bitmap the field currently holds to the slot size, without
        // filtering.
        mComplicationBitmap =
            Bitmap.createScaledBitmap(
                mComplicationBitmap,
                dial_width,
                dial_height,
                false
            )

        if (isDigital) {
            // The bottom slot is a dial_height square that starts half a slot width left of
            // centre, with its top dial_height - dial_width / 4 above the com_y1 line. On a 454 px
            // screen with com_y1 406: startX = 227 - 64 = 163 and top = 454 * 406 / 1024 - 113 +
            // 32 = 99, so the slot spans 163 to 276 by 99 to 212.
            var dis_bottom = dial_width/4

            var startX_bottom = width/2 - dial_width/2
            var startY_bottom = height*watchFace.com_y1/1024-dial_height+dis_bottom
            var rectBottomWatchFace = Rect(
                startX_bottom,startY_bottom.toInt(), startX_bottom+dial_height, (startY_bottom+dial_height).toInt())
            var endX_bottom = startX_bottom + dial_height
            var endY_bottom = startY_bottom + dial_height
            var rectBottom = Rect(
                startX_bottom,
                startY_bottom.toInt(),
                endX_bottom,
                endY_bottom.toInt()
            )



            // A c_position of 0 gives the bottom slot empty bounds; the left and right slots
            // always get empty bounds on a digital face.
            val isBottom =
                sharedPreferences.getInt("c_position", 3)


            val complicationDrawable =  mComplicationDrawableSparseArray!!.get(2)

            if (isBottom > 0) {
                complicationDrawable.bounds =
                    rectBottom
            } else {
                complicationDrawable.bounds = Rect(0, 0, 0, 0)
            }
            mComplicationDrawableSparseArray!!.get(0).setBounds(Rect(0,0,0,0))
            mComplicationDrawableSparseArray!!.get(1).setBounds(Rect(0,0,0,0))
        }else{
            var complicationBGHeight = dial_height
            // Margins are given in density-independent pixels: 20 dp from the bottom edge and 3 dp
            // from the centre line, which at density 2 are 40 and 6 px.
            val marginFromScreenBoundsPx_2 =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                  20F,
                    watchFace.resources.displayMetrics
                ).toInt()
            var margin_triangle = 3
            val marginFromScreenBoundsPx_3 =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    margin_triangle.toFloat(),
                    watchFace.resources.displayMetrics
                ).toInt()

            // The left slot ends 3 dp left of centre and the right slot starts 20 px after it,
            // both 20 dp above the bottom edge. With 90 px slots and 40 and 6 px margins on a 454
            // px screen, left spans 131 to 221, right 241 to 331, and both run from y 324 to 414.
            var startXLeft = width/2 - dial_width - marginFromScreenBoundsPx_3
            var startYLeft = height-dial_height-marginFromScreenBoundsPx_2
            var endXLeft =  startXLeft + dial_width
            var endYLeft = startYLeft+complicationBGHeight

            rectLeft =
                Rect(startXLeft, startYLeft.toInt(), endXLeft, endYLeft.toInt())


            var rectXLeft = startXLeft
            var rectYLeft = startYLeft
            var endRectXLeft = rectXLeft + dial_width
            var endRectYLeft = rectYLeft + dial_height


            var rectLeftWatchFace = Rect(rectXLeft, rectYLeft.toInt(), endRectXLeft, endRectYLeft.toInt())
            var startX_right = endXLeft + 20
            var startY_right = startYLeft
            var endXRight =  startX_right + dial_width
            var endYRight =  startY_right+complicationBGHeight
            rectRight = Rect(
                startX_right,
                 startY_right.toInt(),
                endXRight,
                 endYRight.toInt()
            )
            var rectXRight = startX_right
            var rectYRight = startY_right

            var endRectXRight = rectXRight + dial_width
            var endRectYRight = rectYRight + dial_height


            var rectRightWatchFace = Rect(rectXRight, rectYRight.toInt(), endRectXRight, endRectYRight.toInt())
            val isLeft =
                sharedPreferences.getInt("l_position", 1)

            // An l_position or r_position above 0 shows that slot, and 0 gives it empty bounds;
            // the bottom slot always gets empty bounds on an analog face.
            if (isLeft > 0) {
                mComplicationDrawableSparseArray!![0]
                    .bounds = rectLeftWatchFace
            } else {
                mComplicationDrawableSparseArray!![0]
                    .bounds = Rect(0, 0, 0, 0)
            }

                val isRight =
                    sharedPreferences.getInt("r_position", 2)
                if (isRight > 0) {
                    mComplicationDrawableSparseArray!![1]
                        .bounds = rectRightWatchFace
                } else {
                    mComplicationDrawableSparseArray!![1]
                        .bounds = Rect(0, 0, 0, 0)
                }
            mComplicationDrawableSparseArray!!.get(2).setBounds(Rect(0,0,0,0))
        }
    }
}
