// Stand-in for Kotlin's CharSequence.contains (kotlin.text, renamed): hands on to kotlin-stdlib.
package strings;

public final class StringMatch {
    private StringMatch() {}

    public static boolean contains(CharSequence text, CharSequence part) {
        return kotlin.text.StringsKt.contains(text, part, false);
    }
}
