// Stand-in for Google datatransport's EventInternal.Builder (obfuscated, under an androidx name).
package androidx.appcompat.widget;

import java.util.Map;

import runtime.EncodedPayload;
import runtime.EventInternal;

public final class w_2 {
    public Map<String, String> E;
    public Long C;
    public Long D;
    public Integer A;
    private String name;
    private EncodedPayload payload;

    public w_2(int kind) {}

    public w_2 l(String transportName) {
        name = transportName;
        return this;
    }

    public w_2 j(EncodedPayload encoded) {
        payload = encoded;
        return this;
    }

    public EventInternal d() {
        return new EventInternal(name, payload, C, D, E);
    }
}
