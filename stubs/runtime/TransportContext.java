// Stand-in for Google datatransport's TransportContext and its builder.
package runtime;

import transport.Priority;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String backendName;
        private Priority priority = Priority.DEFAULT;
        public byte[] extras;

        public Builder setBackendName(String name) {
            backendName = name;
            return this;
        }

        public Builder setPriority(Priority value) {
            // A null priority or backend name is stored here, while the AutoValue setters in
            // datatransport throw NullPointerException on null.
            priority = value;
            return this;
        }

        public TransportContext build() {
            if (backendName == null) throw new IllegalStateException("Missing required properties: backendName");
            return new TransportContext(backendName, extras, priority);
        }
    }
}
