// Stand-in for Google datatransport's EncodedPayload.
package runtime;

import transport.Encoding;

/**
 * Unlike the library's, has no equals.
 */
public final class EncodedPayload {
    public final Encoding encoding;
    public final byte[] bytes;

    public EncodedPayload(Encoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
