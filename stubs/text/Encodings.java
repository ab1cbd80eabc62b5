// Stand-in for Kotlin's Charsets (renamed): the UTF-8 default.
package text;

public final class Encodings {
    public static final java.nio.charset.Charset defaultCharset = java.nio.charset.StandardCharsets.UTF_8;

    private Encodings() {}
}
