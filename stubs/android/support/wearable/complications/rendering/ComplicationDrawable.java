// Stand-in for android.support.wearable.complications.rendering.ComplicationDrawable: draws a complication slot's plate and text.
package android.support.wearable.complications.rendering;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.wearable.complications.ComplicationData;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

/**
 * Inflated from a drawable XML whose root is this class; its attributes (no namespace) are
 * {@code backgroundColor} and {@code borderColor}. It shows its data's short text; with no provider
 * data the text is "--".
 */
public class ComplicationDrawable extends Drawable {
    private static final String NO_DATA_TEXT = "--";

    private final Style active = new Style();
    private final Style ambient = new Style();
    private final Paint platePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int backgroundColor = Color.DKGRAY;
    private int borderColor = Color.WHITE;
    private Context context;
    private ComplicationData complicationData;

    private static final class Style {
        int textColor = Color.WHITE;
        int titleColor = Color.WHITE;
        int iconColor = Color.WHITE;
        int rangedValuePrimaryColor = Color.WHITE;
        Typeface textTypeface = Typeface.DEFAULT;
        Typeface titleTypeface = Typeface.DEFAULT;
    }

    public ComplicationDrawable() {}

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) {
        // Only these two colours are read here; the library's drawable reads its full set of
        // styled attributes.
        String background = attrs.getAttributeValue(null, "backgroundColor");
        String border = attrs.getAttributeValue(null, "borderColor");
        if (background != null) backgroundColor = Color.parseColor(background);
        if (border != null) borderColor = Color.parseColor(border);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setComplicationData(ComplicationData complicationData) {
        this.complicationData = complicationData;
    }

    public void setTextTypefaceActive(Typeface typeface) { active.textTypeface = typeface; }
    public void setTitleTypefaceActive(Typeface typeface) { active.titleTypeface = typeface; }
    public void setTextTypefaceAmbient(Typeface typeface) { ambient.textTypeface = typeface; }
    public void setTitleTypefaceAmbient(Typeface typeface) { ambient.titleTypeface = typeface; }
    public void setTextColorActive(int color) { active.textColor = color; }
    public void setTitleColorActive(int color) { active.titleColor = color; }
    public void setIconColorActive(int color) { active.iconColor = color; }
    public void setRangedValuePrimaryColorActive(int color) { active.rangedValuePrimaryColor = color; }
    public void setTextColorAmbient(int color) { ambient.textColor = color; }
    public void setTitleColorAmbient(int color) { ambient.titleColor = color; }
    public void setIconColorAmbient(int color) { ambient.iconColor = color; }
    public void setRangedValuePrimaryColorAmbient(int color) { ambient.rangedValuePrimaryColor = color; }

    /** Draws the plate (background and border) filling the bounds and the text centred on it. */
    public void draw(Canvas canvas, long currentTimeMillis) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) return;
        RectF plate = new RectF(bounds);
        float corner = Math.min(plate.width(), plate.height()) / 2f;
        platePaint.setStyle(Paint.Style.FILL);
        platePaint.setColor(backgroundColor);
        canvas.drawRoundRect(plate, corner, corner, platePaint);
        platePaint.setStyle(Paint.Style.STROKE);
        platePaint.setStrokeWidth(2f);
        platePaint.setColor(borderColor);
        canvas.drawRoundRect(plate, corner, corner, platePaint);
        // Only the active style is used here; the library's drawable switches to the ambient
        // colours and typefaces in ambient mode.
        textPaint.setColor(active.textColor);
        textPaint.setTypeface(active.textTypeface);
        textPaint.setTextSize(bounds.height() / 3f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        String text = complicationData == null || complicationData.getShortText() == null ? NO_DATA_TEXT
                : complicationData.getShortText().getText(context, currentTimeMillis).toString();
        canvas.drawText(text, bounds.exactCenterX(),
                bounds.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, System.currentTimeMillis());
    }

    @Override
    public void setAlpha(int alpha) {
        platePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        platePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
