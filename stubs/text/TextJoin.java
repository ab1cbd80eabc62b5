// Stand-in for Kotlin's string template concatenation helper (renamed).
package text;

public final class TextJoin {
    private TextJoin() {}

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
