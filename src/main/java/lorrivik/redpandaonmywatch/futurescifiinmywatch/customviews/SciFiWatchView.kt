/*
 * Renders a square watch face inside an image view, either as rotating analog hand bitmaps or as
 * formatted digital time and date text, with optional complication icons, a wallpaper ring and
 * curved shortcut labels. onSizeChanged sizes the face to 90% of the view's shorter side and
 * installs a bundled background. configureWatchFace then switches to analog mode and applyStyle to
 * digital mode; each loads assets, scales them against a 1024-unit design grid and calls
 * tintAndPositionDrawables to lay out the complication slots. onDraw reads those shared fields on
 * every frame and translates the canvas so that all positions are relative to the face's top-left
 * corner. A looping ValueAnimator started in init invalidates the view on every frame, so the
 * clock keeps redrawing until the view leaves its window.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.DynamicLayout
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import android.view.animation.LinearInterpolator

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R

import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * onDraw needs a non-null faceBitmap before the first frame; in normal layout onSizeChanged
 * provides it during the first size pass.
 */
class SciFiWatchView(
    context: Context, attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {
   /**
    * Built in applyStyle from a sample date string; onDraw rebuilds it from the real date on every
    * digital frame before reading it.
    */
   lateinit var dynamicLayout_date: DynamicLayout
   var dynamic_date_width = 0
   var dynamic_date_height = 0
   /**
    * When true, onDraw skips the complications and shortcut labels and paints the transparent ring
    * over the face instead; configureWatchFace and applyStyle reset it to false.
    */
   var fromWallPaper = false

   companion object {
      /**
       * With a zero offset, each hand's bottom edge sits on the face centre until
       * configureWatchFace computes real offsets.
       */
      private const val DEFAULT_OFFSET = 0
      // Function to load a Bitmap from assets
      @JvmStatic
      fun loadBitmapFromAsset(context: Context, fileName: String?): Bitmap? {
         // Returns null when the asset can't be opened or read, so callers must handle null. A
         // null fileName fails at the !! with a NullPointerException, which the IOException
         // handler does not catch.
         val assetManager = context.assets
         return try {
            val inputStream: InputStream = assetManager.open(fileName!!)
            // use closes the stream even if decoding throws; decodeStream returns null rather than
            // throwing when the data can't be decoded.
            inputStream.use { BitmapFactory.decodeStream(it) }
         } catch (e: IOException) {
            null
         }
      }

      // Function to load a Drawable from assets
      @JvmStatic
      fun loadDrawableFromAsset(context: Context, fileName: String?): Drawable? {
         val assetManager = context.assets
         return try {
            val inputStream: InputStream = assetManager.open(fileName!!)
            val options = BitmapFactory.Options().apply {
               // Marks the asset as drawn for high density (240 dpi), so the decoder scales the
               // bitmap toward the device's own density instead of using it pixel for pixel.
               inDensity = DisplayMetrics.DENSITY_HIGH
            }
            inputStream.use { Drawable.createFromResourceStream(context.resources, null, it, null, options) }
         } catch (e: IOException) {
            null
         }
      }
   }

   /**
    * Square face image whose side equals widthsizefactor once the view has a size; every drawing
    * position is measured from its top-left corner.
    */
   private var faceBitmap: Bitmap? = null
   /**
    * Shortcut overlay scaled to the face; it is only assigned in onSizeChanged, so reading it
    * before the first size pass throws.
    */
   lateinit var overlay: Bitmap
   private var backgroundBitmap: Bitmap? = null
   /**
    * Hand bitmaps point at 12 o'clock when unrotated; configureWatchFace rescales them and onDraw
    * rotates them about the face centre.
    */
   var mHourBitmap: Bitmap? = null
   /**
    * These offsets centre the face inside the view; for example, a 400x450 view with a 360 px face
    * gives 20 and 45.
    */
   private var offsetX = 0
   var mMinuteBitmap: Bitmap? = null
   private var offsetY = 0
   var mSecondBitmap: Bitmap? = null
   /**
    * Side length in pixels of the square face. It stays 0 until onSizeChanged runs, which is why
    * configureWatchFace and applyStyle only rescale when it is non-zero.
    */
   var widthsizefactor = 0
   private var viewWidth = 0
   private var viewHeight = 0
   private val faceScaleFactor = 0.9f // Scale factor to make the face slightly smaller
   private val nowCalendar = Calendar.getInstance()
   var color = Color.parseColor("#892d39")
   /**
    * Base text size in dp: paint uses it directly, and the shortcut labels use it divided by 6.1.
    */
   var fontSize = 43
   /**
    * Labels drawn along the face edge when shortCutVisible is true; each setter below replaces one
    * label and redraws.
    */
   var topShortcutLeft: String = "ALARM"
   var topShortcutRight: String = "CALENDER"
   var bottomShortcutLeft: String = "FLASH"
   var bottomShortcutRight: String = "FIND.PHONE"
   /**
    * Selects HH (00-23) over hh (01-12) in the digital time string.
    */
   var is24Hour = true
   var isleft = true

   /**
    * Chooses between hand drawing and text drawing in onDraw, and between the two-slot and
    * centre-slot complication layouts; configureWatchFace sets it true and applyStyle sets it
    * false.
    */
   private var analog = false
   /**
    * Bounds for the single complication used in digital mode.
    */
   private var centerRect: Rect? = null
   lateinit var mCalendar: Calendar

   var shortCutVisible = false
   var complicationVisible = true

   /**
    * Complication frames; the matching value drawables below are drawn into the same bounds on top
    * of them.
    */
   var leftComplicationDrawable: Drawable? = null
   var rightComplicationDrawable: Drawable? = null
   var centerComplicationDrawable: Drawable? = null

   var leftValueDrawable: Drawable? = null
   var rightValueDrawable: Drawable? = null
   var centerValueDrawable: Drawable? = null

   /**
    * Bounds for the two bottom complications used in analog mode.
    */
   private var leftRect: Rect? = null
   private var rightRect: Rect? = null

   /**
    * Sample-sized layouts built in applyStyle; their widths and heights define the boxes that
    * onDraw centres the live time text in.
    */
   lateinit var dynamicLayout_bottom: DynamicLayout
   var dynamic_bottom_width = 0
   var dynamic_bottom_height = 0

   lateinit var dynamicLayout_hour: DynamicLayout
   var dynamic_hour_width = 0
   var dynamic_hour_height = 0

   lateinit var dynamicLayout_min: DynamicLayout
   var dynamic_min_width = 0
   var dynamic_min_height = 0

   /**
    * Complication size in pixels, recomputed from the face width by tintAndPositionDrawables.
    */
   var drawableWidth = 50
   var drawableHeight = 50

   /**
    * Text paints for the digital time and date; applyStyle sets their colour, shadow, size and
    * typeface.
    */
   var timePaint: TextPaint = TextPaint()
   var datePaint: TextPaint = TextPaint()

   var shortCutPaint: TextPaint = TextPaint()

   private val paint = Paint()

   /**
    * Distances in pixels from the bottom edge of each scaled hand bitmap to its rotation point.
    */
   private var hourOffset = SciFiWatchView.DEFAULT_OFFSET
   private var minuteOffset = SciFiWatchView.DEFAULT_OFFSET
   private var secondOffset = SciFiWatchView.DEFAULT_OFFSET
   /**
    * When true, the digital time is one hh:mm line at (x1, y1); when false, the hour is drawn at
    * (x1, y1) and the minutes at (x2, y2).
    */
   private var isBottom = false

   /**
    * Bottom edge of the digital-mode centre complication in face pixels; applyStyle recomputes it
    * from the 1024-unit grid.
    */
   var com_y1 = 200f

   var context1: Context? = null
   var typeface: Typeface? = null
   private val rotAnim: ValueAnimator

   init {
      context1 = context

      // Load the custom font
      typeface = ResourcesCompat.getFont(context, R.font.scifi_myttf)
      // Endless rotation animation
      rotAnim = ValueAnimator.ofFloat(360f, 0f).apply {
         interpolator = LinearInterpolator()
         repeatCount = ValueAnimator.INFINITE
         repeatMode = ValueAnimator.RESTART
         // onDraw takes its angles from the current time, not from this animator's value. Each
         // update only requests a redraw, and INFINITE repeats with RESTART keep the view
         // redrawing continuously, which is what makes the second hand sweep.
         addUpdateListener { invalidate() }
      }
      // Started at construction, before the view is attached, so frames are requested from the
      // outset.
      rotAnim.start()
   }

   // The redraw loop ends with the view: a detached view's screen is gone.
   override fun onDetachedFromWindow() {
      rotAnim.cancel()
      super.onDetachedFromWindow()
   }

   /**
    * Text anchor points in face pixels, set by applyStyle: (x1, y1) for the hour or hh:mm, (x2,
    * y2) for the minutes and (x3, y3) for the date.
    */
   var x1 = 0f
   var x2 = 0f

   var x3 = 0f
   var y1 = 0f
   var y2 = 0f

   var y3 = 0f

   /**
    * Face side divided by 600; used to scale the inset of the shortcut label arcs.
    */
   private var scale = 0f

   /**
    * Rebuilds the face from the bundled bg drawable on every size change, replacing any face
    * installed by configureWatchFace or applyStyle. It does not rescale the hands or recompute x1
    * to y3.
    */
   override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
      super.onSizeChanged(w, h, oldw, oldh)
      viewWidth = w
      viewHeight = h

      val defaultFaceSize = 320f
      // The face fits the shorter side, or 320 px when the width is not positive, and is then cut
      // to 90%: a 400x450 view gives 400, then 360, and a scale of 0.6.
      widthsizefactor = (if (w <= 0) defaultFaceSize else if (w > h) h.toFloat() else w.toFloat()).toInt()
      widthsizefactor = (widthsizefactor * faceScaleFactor).toInt()
      scale = widthsizefactor / 600.0f

      nowCalendar.time

      // Watchface background
      val dr = ResourcesCompat.getDrawable(
         resources,
         R.drawable.bg,
         null
      ) as BitmapDrawable
      backgroundBitmap = dr.bitmap

      shortCutPaint = TextPaint().apply {
         setColor(Color.WHITE) // White text color
         // At the default fontSize of 43 this is about 7.05 dp, converted to pixels and truncated.
         val textSizeShort =
            TypedValue.applyDimension(
               TypedValue.COMPLEX_UNIT_DIP, fontSize / 6.1f, resources.displayMetrics
            ).toInt()

         setTextSize(textSizeShort.toFloat()) // Set text size

         // Use ResourcesCompat to retrieve the font
         setTypeface(ResourcesCompat.getFont((context1)!!, R.font.shortcut_font))
      }

      mCalendar = Calendar.getInstance()
      paint.apply {
         isAntiAlias = true
         style = Paint.Style.FILL
         setColor(0x75000000)
         strokeWidth = 5f
         val textSize =
            TypedValue.applyDimension(
               TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat(), resources.displayMetrics
            ).toInt()
         setTextSize(textSize.toFloat()) // Set text size
         setTypeface(this@SciFiWatchView.typeface)
         strokeCap = Paint.Cap.ROUND
         strokeJoin = Paint.Join.ROUND
      }

      // Create a scaled version of the face
      faceBitmap = Bitmap.createScaledBitmap(backgroundBitmap!!, widthsizefactor, widthsizefactor, true)

      val overlayBitmap = (resources.getDrawable(R.drawable.shortvut_overlay) as BitmapDrawable).bitmap

      // Create a scaled version of the overlay
      overlay = Bitmap.createScaledBitmap(overlayBitmap, faceBitmap!!.width, faceBitmap!!.height, true)
      // Calculate offset to center the face
      offsetX = (w - faceBitmap!!.width) / 2
      offsetY = (h - faceBitmap!!.height) / 2

      // Lays out the complication slots for whatever mode analog currently holds, tinted white;
      // digital mode uses com_y1's default of 200 until applyStyle sets it.
      tintAndPositionDrawables(
         R.drawable.battery,
         R.drawable.com_steps,
         R.drawable.com_steps,
         "#ffffff"
      )
   }

   /**
    * onDraw checks this flag on every frame, so invalidate is enough to show or hide the
    * complications.
    */
   fun setComplicationVisibleAndRedraw(isComplicationVisible: Boolean) {
      complicationVisible = isComplicationVisible

      invalidate()
   }

   fun setShortCutVisibleAndRedraw(isShortCutVisible: Boolean) {
      shortCutVisible = isShortCutVisible

      invalidate()
   }

   /**
    * Switches to analog mode: loads the face and the three hand bitmaps from the named assets,
    * scales them to the face and turns each pivot into a scaled offset. A missing face or hand
    * asset leaves a null that a later !! turns into a NullPointerException.
    */
   fun configureWatchFace(
      bg: String,
      hour: String,
      minute: String,
      second: String,
      complication: String,
      hourPivot: Int,
      minutePivot: Int,
      secondPivot: Int,
      leftComplication: Int,
      rightComplication: Int,
      centerComplication: Int,
      leftValue: Int,
      rightValue: Int,
      centerValue: Int,
      color: String
   ) {
      fromWallPaper = false

      // A zero flag picks the built-in digital_comp frame; any other value loads the shared
      // complication asset, which yields null if it can't be read.
      leftComplicationDrawable =
         if (leftComplication == 0) resources.getDrawable(R.drawable.digital_comp) else loadDrawableFromAsset(
            context, complication
         )
      rightComplicationDrawable =
         if (rightComplication == 0) resources.getDrawable(R.drawable.digital_comp) else loadDrawableFromAsset(
            context, complication
         )
      centerComplicationDrawable =
         if (centerComplication == 0) resources.getDrawable(R.drawable.digital_comp) else loadDrawableFromAsset(
            context, complication
         )

      analog = true

      backgroundBitmap = loadBitmapFromAsset(context, bg)
      faceBitmap = backgroundBitmap
      // Before the first size pass widthsizefactor is 0, so the face keeps its asset size and is
      // centred against a viewWidth and viewHeight that are still 0.
      if (widthsizefactor != 0) {
         faceBitmap = Bitmap.createScaledBitmap(faceBitmap!!, widthsizefactor, widthsizefactor, false)
      }
      offsetX = (viewWidth - faceBitmap!!.width) / 2
      offsetY = (viewHeight - faceBitmap!!.height) / 2

      mHourBitmap = loadBitmapFromAsset(context, hour)
      mMinuteBitmap = loadBitmapFromAsset(context, minute)
      mSecondBitmap = loadBitmapFromAsset(context, second)


      // Scale these based on the overall watchface size
      val scaledWidth = faceBitmap!!.width
      val scaledHeight = faceBitmap!!.height
      // Hand assets are sized for a 1024-pixel face: with integer division, a 40x300 hour hand on
      // a 360 px face becomes 14x105.
      val hourBitmapWidth = (mHourBitmap!!.width * scaledWidth / 1024)
      val hourBitmapHeight = (mHourBitmap!!.height * scaledHeight / 1024)

      // The pivot is rescaled the same way, and before the bitmap is replaced, so the original
      // height is the divisor: pivot 60 on a 300 px hand gives 60*105/300 = 21.
      hourOffset = hourPivot * hourBitmapHeight / mHourBitmap!!.height

      // Scale hour bitmap
      mHourBitmap = Bitmap.createScaledBitmap(mHourBitmap!!, hourBitmapWidth, hourBitmapHeight, true)

      // Calculate scaled dimensions for minute bitmap
      val minBitmapWidth = (mMinuteBitmap!!.width * scaledWidth / 1024)
      val minBitmapHeight = (mMinuteBitmap!!.height * scaledHeight / 1024)

      minuteOffset = (minutePivot * minBitmapHeight / mMinuteBitmap!!.height)

      mMinuteBitmap = Bitmap.createScaledBitmap(mMinuteBitmap!!, minBitmapWidth, minBitmapHeight, true)

      // Calculate scaled dimensions for second bitmap
      val secBitmapWidth = (mSecondBitmap!!.width * scaledWidth / 1024)
      val secBitmapHeight = (mSecondBitmap!!.height * scaledHeight / 1024)

      secondOffset = (secondPivot * secBitmapHeight / mSecondBitmap!!.height)

      mSecondBitmap = Bitmap.createScaledBitmap(mSecondBitmap!!, secBitmapWidth, secBitmapHeight, true)

      // Because analog is now true, this lays out the two bottom complications and tints their
      // value icons with color.
      if (!fromWallPaper) {
         tintAndPositionDrawables(
            leftValue,
            rightValue,
            centerValue,
            color
         )
      }

      invalidate()
   }

   /**
    * Switches to digital mode and derives every text position and size from factors on the same
    * 1024-unit grid, measured relative to the face.
    */
   fun applyStyle(
      resource: String,
      font: String,
      com1YFactor: Float,
      complication: String,
      s1xFactor: Float,
      s1yFactor: Float,
      s2xFactor: Float,
      s2yFactor: Float,
      s3xFactor: Float,
      s3yFactor: Float,
      timeTextSize: Int,
      dateTextSize: Int,
      leftValue: Int,
      rightValue: Int,
      centerValue: Int,
      leftComplication: Int,
      rightComplication: Int,
      centerComplication: Int,
      textColor: String,
      mshadowcolor: String,
      isBottom: Boolean,
      is24Hour: Boolean,
      isLeftSynced: Boolean
   ) {
      analog = false
      isleft = isLeftSynced
      fromWallPaper = false
      this.isBottom = isBottom
      this.is24Hour = is24Hour

      // Falls back to the bundled bg when the asset can't be loaded.
      backgroundBitmap = (loadDrawableFromAsset(context, resource) as BitmapDrawable?)?.bitmap
      if (backgroundBitmap == null) {
         backgroundBitmap = (resources.getDrawable(R.drawable.bg) as BitmapDrawable).bitmap
      }
      faceBitmap = backgroundBitmap
      if (widthsizefactor != 0) {
         faceBitmap = Bitmap.createScaledBitmap(faceBitmap!!, widthsizefactor, widthsizefactor, false)
      }
      offsetX = (viewWidth - faceBitmap!!.width) / 2
      offsetY = (viewHeight - faceBitmap!!.height) / 2

      // Aspect ratio data for the resized bitmap, derive from faceBitmap.size
      val scaledWidth = faceBitmap!!.width
      val scaledHeight = faceBitmap!!.height

      // Each factor is a coordinate on a 1024 grid: on a 360 px face, s1yFactor 400 gives y1 =
      // 360*400/1024 ≈ 140.6.
      com_y1 = (scaledHeight * com1YFactor) / 1024

      x1 = (scaledWidth * s1xFactor) / 1024

      y1 = (scaledHeight * s1yFactor) / 1024

      x3 = (scaledWidth * s3xFactor) / 1024

      y3 = (scaledHeight * s3yFactor) / 1024

      x2 = (scaledWidth * s2xFactor) / 1024

      y2 = (scaledHeight * s2yFactor) / 1024

      // The font is set before the sizes and sample layouts below, so their measurements use the
      // new font.
      setTypeFace(font)

      timePaint.color = Color.parseColor(textColor)
      datePaint.color = Color.parseColor(textColor)

      // Time and date get the same shadow: radius 2, shifted 5 px right and 4 px down.
      timePaint.setShadowLayer(2f, 5f, 4f, Color.parseColor(mshadowcolor))
      datePaint.setShadowLayer(2f, 5f, 4f, Color.parseColor(mshadowcolor))

      // Integer arithmetic: timeTextSize 200 on a 360 px face gives 72000/1024 = 70 px.
      timePaint.textSize = (scaledWidth * timeTextSize / 1024).toFloat()
      datePaint.textSize = (scaledWidth * dateTextSize / 1024).toFloat()

      // Built from fixed samples so the boxes have a stable size; onDraw centres the real strings
      // on these boxes, so changing digit widths don't move the text's centre.
      dynamicLayout_bottom = DynamicLayout(
         "00:00",
         timePaint,
         timePaint.measureText("00:00").toInt(),
         Layout.Alignment.ALIGN_NORMAL,
         0f,
         0f,
         false
      )
      dynamic_bottom_width = dynamicLayout_bottom.width
      dynamic_bottom_height = dynamicLayout_bottom.height

      dynamicLayout_hour = DynamicLayout(
         "00",
         timePaint,
         timePaint.measureText("00").toInt(),
         Layout.Alignment.ALIGN_NORMAL,
         0f,
         0f,
         false
      )
      dynamic_hour_width = dynamicLayout_hour.width
      dynamic_hour_height = dynamicLayout_hour.height

      dynamicLayout_min = DynamicLayout(
         "00",
         timePaint,
         timePaint.measureText("00").toInt(),
         Layout.Alignment.ALIGN_NORMAL,
         0f,
         0f,
         false
      )
      dynamic_min_width = dynamicLayout_min.width
      dynamic_min_height = dynamicLayout_min.height

      // Only the sample date's size is kept from here; onDraw rebuilds this layout from the real
      // date on every frame.
      dynamicLayout_date = DynamicLayout(
         "Thu Mon 00",
         datePaint,
         datePaint.measureText("Thu Mon 00").toInt(),
         Layout.Alignment.ALIGN_NORMAL,
         0f,
         0f,
         false
      )
      dynamic_date_width = dynamicLayout_date.width
      dynamic_date_height = dynamicLayout_date.height

      if (analog) {
         leftComplicationDrawable = if (leftComplication == 0) resources.getDrawable(R.drawable.digital_comp) else loadDrawableFromAsset(
            context, complication
         )
         rightComplicationDrawable =
            if (rightComplication == 0) resources.getDrawable(R.drawable.digital_comp) else loadDrawableFromAsset(
               context, complication
            )
         centerComplicationDrawable =
            if (centerComplication != 0) loadDrawableFromAsset(
               context, complication
            ) else resources.getDrawable(R.drawable.digital_comp)
      } else {
         rightComplicationDrawable = resources.getDrawable(R.drawable.digital_comp)
         leftComplicationDrawable = resources.getDrawable(R.drawable.digital_comp)
         centerComplicationDrawable = resources.getDrawable(R.drawable.digital_comp)
      }
      // Because analog is false, this positions the centre complication and tints its value icon
      // with the text colour.
      if (!fromWallPaper) {
         tintAndPositionDrawables(
            leftValue,
            rightValue,
            centerValue,
            textColor
         )
      }

      invalidate()
   }

   /**
    * Replaces the left or right frame unless isReset is set, then re-tints and re-positions every
    * slot for the current mode; the centre frame is never replaced here.
    */
   fun setComplicationDrawable(
      isLeftIcon: Boolean,
      leftValue: Int,
      rightValue: Int,
      centerValue: Int,
      complicationSource: Int,
      isReset: Boolean,
      color: String,
      complication: String
   ) {
      if (!isReset) {
         if (isLeftIcon) {
            leftComplicationDrawable =
               if (complicationSource == 0) resources.getDrawable(R.drawable.digital_comp) else loadDrawableFromAsset(
                  context, complication
               )
         } else {
            rightComplicationDrawable =
               if (complicationSource == 0) resources.getDrawable(R.drawable.digital_comp) else loadDrawableFromAsset(
                  context, complication
               )
         }
      }

      tintAndPositionDrawables(leftValue, rightValue, centerValue, color)
      invalidate()
   }

   /**
    * Sizes the complication slots from the face width and places them: one centred slot ending at
    * com_y1 in digital mode, or two slots along the bottom in analog mode. The value arguments are
    * drawable resource ids, loaded fresh on each call. Nothing happens until both faceBitmap and
    * leftComplicationDrawable exist, even in digital mode where only the centre slot is drawn.
    */
   fun tintAndPositionDrawables(
      leftValue: Int, rightValue: Int, centerValue: Int, textColor: String
   ) {
      if (faceBitmap != null) {
         if (leftComplicationDrawable != null) {
            var drawableSize = faceBitmap!!.width

            // Base size derived from the face width
            drawableSize = if (!analog) {
               (drawableSize / 5.5).toInt()
            } else {
               drawableSize / 5
            }

            // A 360 px face gives 65 px slots in digital mode (360/5.5, truncated) and 72 px slots
            // in analog mode.
            drawableWidth = drawableSize
            drawableHeight = if (!analog) {
               (faceBitmap!!.width / 5.5).toInt()
            } else {
               faceBitmap!!.width / 5
            }

// Set bounds for the drawables
            if (!analog) {
               val left = (faceBitmap!!.width / 2) - (drawableWidth / 2)
               // com_y1 is the slot's bottom edge: with the default 200 and a 65 px slot, the rect
               // spans y 135 to 200 and x 148 to 213.
               val top = com_y1 - drawableWidth
               val right = left + drawableWidth
               val bottom = top + drawableHeight
               centerRect = Rect(left, top.toInt(), right, bottom.toInt())
            } else {
               // Positions for clock style
               val margin = TypedValue.applyDimension(
                  TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics
               ).toInt() // Convert dp to pixels

// Calculate the left position ensuring the drawable fits within the bounds of faceBitmap
               val leftPos = ((faceBitmap!!.width - drawableWidth) / 2.9)
               // With a 360 px face and 72 px slots, the left slot starts at 288/2.9 ≈ 99 px and
               // the right at 288/1.5 = 192 px, flanking the centre at 180; both sit 15 dp above
               // the face's bottom edge.
               val topPos = faceBitmap!!.height - drawableHeight - margin
               val rightPos = leftPos + drawableWidth
               val bottomPos = topPos + drawableHeight

               leftRect = Rect(leftPos.toInt(), topPos, rightPos.toInt(), bottomPos)

               val leftPosRight = ((faceBitmap!!.width - drawableWidth) / 1.5)
               val topPosRight = faceBitmap!!.height - drawableHeight - margin
               val rightPosRight = leftPosRight + drawableWidth
               val bottomPosRight = topPosRight + drawableHeight
               rightRect = Rect(leftPosRight.toInt(), topPosRight, rightPosRight.toInt(), bottomPosRight)
            }

// Apply the rectangles to the drawables

            if (analog) {
               // SRC_IN keeps the icon's shape from its alpha and paints it entirely in textColor.
               // Frame and icon share one rect, so the icon lands on its frame; leftRect and
               // rightRect were set by the analog branch just above.
               leftValueDrawable = resources.getDrawable(leftValue)
               leftValueDrawable!!.setColorFilter(
                  Color.parseColor(textColor), PorterDuff.Mode.SRC_IN
               )
               leftComplicationDrawable!!.bounds = leftRect!!
               leftValueDrawable!!.bounds = leftRect!!
               rightValueDrawable = resources.getDrawable(rightValue)
               rightValueDrawable!!.setColorFilter(
                  Color.parseColor(textColor), PorterDuff.Mode.SRC_IN
               )
               rightComplicationDrawable!!.bounds = rightRect!!
               rightValueDrawable!!.bounds = rightRect!!
            } else {
               // In digital mode only the centre frame and icon get new bounds; the left and right
               // drawables keep whatever bounds they had.
               centerValueDrawable = resources.getDrawable(centerValue)
               centerValueDrawable!!.setColorFilter(
                  Color.parseColor(textColor), PorterDuff.Mode.SRC_IN
               )
               centerComplicationDrawable!!.bounds = centerRect!!
               centerValueDrawable!!.bounds = centerRect!!
            }
         }
      }
   }

   /**
    * Layers are drawn in a fixed order so that later ones cover earlier ones: face, complications,
    * hands or time and date text, then the wallpaper ring or the shortcut overlay with its labels.
    */
   override fun onDraw(canvas: Canvas) {
      super.onDraw(canvas)
      canvas.drawColor(Color.TRANSPARENT)
      // This translation is not wrapped in save, so it stays for the whole frame and every later
      // coordinate is relative to the face's top-left corner.
      canvas.translate(offsetX.toFloat(), offsetY.toFloat())

      // Draw the scaled watch face
      mCalendar = Calendar.getInstance()
      // mCalendar was just refreshed, so all hands and text below share one instant; faceBitmap
      // must already exist, which onSizeChanged ensures.
      canvas.drawBitmap(faceBitmap!!, 0f, 0f, null)

      //Complications
      if (!fromWallPaper && complicationVisible) {
         // Digital mode shows only the centre slot and analog mode the left and right slots; in
         // analog mode the left frame's presence guards all four draws.
         if (!analog) {
            if (centerComplicationDrawable != null) {
               centerComplicationDrawable!!.draw(canvas)
               centerValueDrawable!!.draw(canvas)
            }
         } else {
            if (leftComplicationDrawable != null) {
               leftComplicationDrawable!!.draw(canvas)
               leftValueDrawable!!.draw(canvas)

               rightComplicationDrawable!!.draw(canvas)
               rightValueDrawable!!.draw(canvas)
            }
         }
      }


      if (analog) {
         // Angles are degrees clockwise from 12: at 10:15:30.500, seconds = 30.5*6 = 183, minutes
         // = 90 and hour = 15/2 + 10*30 = 307.5. Milliseconds make the second hand sweep, while
         // the minute hand steps once a minute; Calendar.HOUR runs 0-11, so 12 o'clock gives 0.
         val seconds = (mCalendar[Calendar.SECOND] + mCalendar[Calendar.MILLISECOND] / 1000f) * 6f
         val minutes = mCalendar[Calendar.MINUTE] * 6f
         val hour = mCalendar[Calendar.MINUTE] / 2f + mCalendar[Calendar.HOUR] * 30
         // Saved once and restored after the branch; the rotations below build on each other and
         // are not reset in between.
         canvas.save()
         canvas.rotate(hour, (faceBitmap!!.width / 2).toFloat(), (faceBitmap!!.height / 2).toFloat())
         // Centring horizontally and placing the bitmap top at the centre minus (height - offset)
         // puts the point that lies offset pixels above the bitmap's bottom edge on the rotation
         // centre.
         canvas.drawBitmap(
            mHourBitmap!!,
            (faceBitmap!!.width / 2).toFloat() - mHourBitmap!!.width / 2,
            (faceBitmap!!.height / 2).toFloat() - (mHourBitmap!!.height - hourOffset),
            Paint()
         )

         // Rotating by the difference brings the total rotation to minutes: 307.5 + (90 - 307.5) =
         // 90.
         canvas.rotate(minutes - hour, (faceBitmap!!.width / 2).toFloat(), (faceBitmap!!.height / 2).toFloat())
         canvas.drawBitmap(
            mMinuteBitmap!!,
            (faceBitmap!!.width / 2).toFloat() - mMinuteBitmap!!.width / 2,
            (faceBitmap!!.height / 2).toFloat() - (mMinuteBitmap!!.height - minuteOffset),
            Paint()
         )

         // In the same way the total becomes seconds, which is 183 in the example.
         canvas.rotate(seconds - minutes, (faceBitmap!!.width / 2).toFloat(), (faceBitmap!!.height / 2).toFloat())
         canvas.drawBitmap(
            mSecondBitmap!!,
            (faceBitmap!!.width / 2).toFloat() - mSecondBitmap!!.width / 2,
            (faceBitmap!!.height / 2).toFloat() - (mSecondBitmap!!.height - secondOffset),
            Paint()
         )
      } else {
         // Format the time
         val timeString = if (isBottom) {
            // Format in "hh:mm" (24-hour format or AM/PM based on 'is24Hour')
            if (!is24Hour) {
               SimpleDateFormat("hh:mm", Locale.getDefault()).format(
                  mCalendar.time
               ) // "hh" (01-12)
            } else {
               SimpleDateFormat("HH:mm", Locale.getDefault()).format(
                  mCalendar.time
               ) // "HH" (00-23)
            }
         } else {
            // Format in "hh" or "HH" for hour, two lines
            if (!is24Hour) {
               SimpleDateFormat("hh", Locale.getDefault()).format(mCalendar.time) // "hh" (01-12)
            } else {
               SimpleDateFormat("HH", Locale.getDefault()).format(mCalendar.time) // "HH" (00-23)
            }
         }

         // Each branch saves and translates the canvas, and the shared draw and restore below
         // close that pair.
         val dynamicLayout: DynamicLayout
         if (isBottom) {
            // Calculate position for "hh:mm"
            val paintRect = Paint()
            // The transparent rectangle paints nothing visible; it marks the sample box whose
            // centre is used for alignment.
            paintRect.color = Color.TRANSPARENT

            val rect = Rect(
               x1.toInt(), y1.toInt(), (x1 + dynamic_bottom_width).toInt(), (y1 + dynamic_bottom_height).toInt()
            )
            canvas.drawRect(rect, paintRect)

            // Initialize DynamicLayout for the hour-minute time (hh:mm)
            dynamicLayout_bottom = DynamicLayout(
               timeString,
               timePaint,
               timePaint.measureText(timeString).toInt(),
               Layout.Alignment.ALIGN_NORMAL,
               0f,
               0f,
               false
            )
            // Centres the real text on the applyStyle sample box: x1 = 100 with a 120 px box gives
            // a centre of 160, so a 110 px string starts at 105. Before applyStyle the box is 0
            // wide and the text is centred on x1 itself.
            val textX = rect.centerX() - dynamicLayout_bottom.width / 2

            canvas.save()
            // Only x is centred; y1 is the top of the layout, not a baseline.
            canvas.translate(textX.toFloat(), y1)
            dynamicLayout = dynamicLayout_bottom
         } else {
            val paintRect = Paint()
            paintRect.color = Color.TRANSPARENT
            val rect = Rect(
               x1.toInt(), y1.toInt(), (x1 + dynamic_hour_width).toInt(), (y1 + dynamic_hour_height).toInt()
            )
            canvas.drawRect(rect, paintRect)

            // Initialize and draw the 'hh' or 'HH' part (hour)
            dynamicLayout_hour = DynamicLayout(
               timeString,
               timePaint,
               timePaint.measureText(timeString).toInt(),
               Layout.Alignment.ALIGN_NORMAL,
               0f,
               0f,
               false
            )
            // Same centring, against the hh sample box.
            val textX = rect.centerX() - dynamicLayout_hour.width / 2

            canvas.save()
            canvas.translate(textX.toFloat(), y1)
            dynamicLayout = dynamicLayout_hour
         }

         dynamicLayout.draw(canvas)
         canvas.restore()
         // In two-line mode the minutes get their own layout, centred on the mm sample box at (x2,
         // y2).
         if (!isBottom) {
            val timeStringMin = SimpleDateFormat("mm", Locale.getDefault()).format(
               mCalendar.time
            )  // "mm" (00-59)

            // Draw the mm part

            val paintRect = Paint()
            paintRect.color = Color.TRANSPARENT
            val rect = Rect(
               x2.toInt(), y2.toInt(), (x2 + dynamic_min_width).toInt(), (y2 + dynamic_min_height).toInt()
            )
            canvas.drawRect(rect, paintRect)
            dynamicLayout_min = DynamicLayout(
               timeStringMin,
               timePaint,
               timePaint.measureText(timeStringMin).toInt(),
               Layout.Alignment.ALIGN_NORMAL,
               0f,
               0f,
               false
            )
            val textX = rect.centerX() - dynamicLayout_min.width / 2
            canvas.save()
            canvas.translate(textX.toFloat(), y2)
            dynamicLayout_min.draw(canvas)
            canvas.restore()
         }

         // Gives a date such as "Thu,05 Jun" in an English locale; day and month names follow
         // Locale.getDefault().
         val dateString = SimpleDateFormat("EEE,dd MMM", Locale.getDefault()).format(mCalendar.time)
         // Offsets for the date display
         dynamicLayout_date = DynamicLayout(
            dateString,
            datePaint,
            datePaint.measureText(dateString).toInt(),
            Layout.Alignment.ALIGN_NORMAL,
            0f,
            0f,
            false
         )
         val rect = Rect(
            x1.toInt(), y1.toInt(), (x1 + dynamic_bottom_width).toInt(), (y1 + dynamic_bottom_height).toInt()
         )
         val textX = rect.centerX() - dynamicLayout_date.width / 2
         // Draw the date at the specified offset position

         canvas.save()
         // With the one-line layout the date is centred on the hh:mm box's horizontal centre; in
         // two-line mode its left edge is x3. Either way its top is at y3.
         val textXoffset = if (isBottom) textX.toFloat() else x3
         canvas.translate(textXoffset, y3)
         dynamicLayout_date.draw(canvas)
      }
      // Pops the save from the analog branch or the date branch, leaving the face translation from
      // the start of onDraw in place for the layers below.
      canvas.restore()


      // Wallpaper mode decodes and scales the ring bitmap on every frame and lays it over the
      // whole face.
      if (fromWallPaper) {
         val backgroundBitmap =
            (resources.getDrawable(R.drawable.transperent_ring) as BitmapDrawable).bitmap
         val widthBG = faceBitmap!!.width
         val heightBG = faceBitmap!!.height
         val scaledBitmap = Bitmap.createScaledBitmap(backgroundBitmap, widthBG, heightBG, true)

         canvas.drawBitmap(
            scaledBitmap, 0f, 0f, null
         ) // Draw scaled bitmap first
      }
      // Shortcut labels are skipped in wallpaper mode even when shortCutVisible is true.
      if (!fromWallPaper && shortCutVisible) {
         // Draw the overlay
         canvas.drawBitmap(overlay, 0f, 0f, null)

         val faceWidth = faceBitmap!!.width.toFloat()
         val centerX = faceBitmap!!.width / 2f
         val centerY = faceBitmap!!.height / 2f

         // Inset of the label arcs from the face edge: with a scale of 0.6 this is 19.2 px for the
         // top arc and 10.8 px for the bottom arc.
         val paddingRing = (32 * scale)
         val paddingRingBottom = (scale * 18)

         // Used as the right and bottom edge of the arc's square bounds, which keeps the arc
         // centred on the face: 360 - 19.2 = 340.8.
         val scaledPathRadius = (faceWidth - paddingRing)
         val scaledPathRadiusBottom = (faceWidth - paddingRingBottom)

         // Path for the top shortcut labels
         val path = Path().apply {
            // Spans -20 to +20 degrees, centred on 3 o'clock, where Android's zero angle points.
            addArc(
               RectF(
                  paddingRing,
                  paddingRing,
                  scaledPathRadius,
                  scaledPathRadius
               ),
               -20f,
               40f // Sweeping clockwise
            )
         }

         // Path for the bottom shortcut labels
         val pathBottom = Path().apply {
            // Runs from 200 back to 160 degrees, centred on 9 o'clock and traversed in the
            // opposite direction to the top arc.
            addArc(
               RectF(
                  paddingRingBottom,
                  paddingRingBottom,
                  scaledPathRadiusBottom,
                  scaledPathRadiusBottom
               ),
               200f,
               -40f
            )
         }


         // Draw the shortcut labels
         canvas.apply {
            save()
            // Rotating by -135 degrees about the centre carries the 3 o'clock arc to the upper
            // left and the 9 o'clock arc to the lower right, matching the two labels drawn next.
            rotate(-135f, centerX, centerY)
            drawTextOnPath(
               topShortcutLeft,
               path,
               0f,
               0f,
               shortCutPaint
            )
            drawTextOnPath(
               bottomShortcutRight,
               pathBottom,
               0f,
               0f,
               shortCutPaint
            )
            save()
            // A further 90 degrees makes -45 in total, which puts the top arc at the upper right
            // and the bottom arc at the lower left.
            rotate(90f, centerX, centerY)

            drawTextOnPath(
               topShortcutRight,
               path,
               0f,
               0f,
               shortCutPaint
            )
            drawTextOnPath(
               bottomShortcutLeft,
               pathBottom,
               0f,
               0f,
               shortCutPaint
            )
            restore()
         }
      }
   }

   /**
    * Neither setAnalog nor setBottom calls invalidate; while the view is attached, the animator's
    * continual redraws pick up the change on the next frame. Switching to analog this way needs
    * hand bitmaps already loaded by configureWatchFace, since onDraw dereferences them.
    */
   fun setAnalog(analog: Boolean) {
      this.analog = analog
   }

   fun setBottom(isBottom: Boolean) {
      this.isBottom = isBottom
   }

   fun setBottomLeft(bottomLeft: String) {
      bottomShortcutLeft = bottomLeft
      invalidate()
   }

   fun setBottomRight(bottomRight: String) {
      bottomShortcutRight = bottomRight
      invalidate()
   }

   fun setTopLeft(topLeft: String) {
      topShortcutLeft = topLeft
      invalidate()
   }

   fun setTopRight(topRight: String) {
      topShortcutRight = topRight
      invalidate()
   }

   /**
    * Affects only the time and date paints, not the shortcut labels; the sample box sizes measured
    * in applyStyle are not updated here.
    */
   fun setTypeFace(font: String) {
      // Load typeface from assets
      val typeface = Typeface.createFromAsset(context.assets, font)
      this.typeface = typeface
      timePaint.typeface = typeface
      datePaint.typeface = typeface
   }

}
