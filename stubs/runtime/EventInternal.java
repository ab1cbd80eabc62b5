// Stand-in for Google datatransport's EventInternal and its Builder.
package runtime;

import java.util.Map;

public final class EventInternal {
    public final String transportName;
    public final EncodedPayload payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> metadata;

    public EventInternal(String transportName, EncodedPayload payload, long eventMillis, long uptimeMillis, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }

    public static final class Builder {
        public Map<String, String> autoMetadata;
        public Long eventMillis;
        public Long uptimeMillis;
        public Integer code;
        private String name;
        private EncodedPayload payload;

        /**
         * The kind argument is ignored.
         */
        public Builder(int kind) {}

        public Builder setTransportName(String transportName) {
            name = transportName;
            return this;
        }

        public Builder setEncodedPayload(EncodedPayload encoded) {
            payload = encoded;
            return this;
        }

        /**
         * Missing properties pass through as null, or fail on unboxing the times, where the
         * AutoValue-built datatransport builder throws IllegalStateException naming them.
         */
        public EventInternal build() {
            return new EventInternal(name, payload, eventMillis, uptimeMillis, autoMetadata);
        }
    }
}
