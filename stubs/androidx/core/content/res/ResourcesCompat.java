// Stand-in for androidx.core.content.res.ResourcesCompat: fonts and drawables from the app's resources.
package androidx.core.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
    private ResourcesCompat() {}

    public static Typeface getFont(Context context, int id) {
        return context.getResources().getFont(id);
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
