// Stand-in for ResourcesCompat.FontCallback (renamed), as TaskRunnable kind 1 calls it.
package fonts;

public abstract class TypefaceCallback {
    public abstract void onTypefaceRetrieved(android.graphics.Typeface typeface);
}
