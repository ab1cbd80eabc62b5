// Stand-in for ResourcesCompat.FontCallback (renamed), as TaskRunnable kind 1 calls it. Not in a package
// named "fonts": a fonts/ folder on the class path hides the fonts of Robolectric's native graphics.
package androidx.core.content.res;

public abstract class TypefaceCallback {
    public abstract void onTypefaceRetrieved(android.graphics.Typeface typeface);
}
