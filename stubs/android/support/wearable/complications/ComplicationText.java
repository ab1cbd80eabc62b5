// Stand-in for android.support.wearable.complications.ComplicationText: the text a complication shows.
package android.support.wearable.complications;

import android.content.Context;

public final class ComplicationText {
    private final CharSequence text;

    private ComplicationText(CharSequence text) {
        this.text = text;
    }

    public static ComplicationText plainText(CharSequence text) {
        return new ComplicationText(text);
    }

    /**
     * Ignores context and time; the library's text may format time-dependent content from them.
     */
    public CharSequence getText(Context context, long dateTimeMillis) {
        return text;
    }
}
