// Stand-in for Mobile Ads' internal flag store: every flag is off.
package client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();
    public final Flags flags = new Flags();

    public static final class Flags {
        private final Map<Object, Object> values = new ConcurrentHashMap<>();

        public Object get(Object key) {
            return values.getOrDefault(key, Boolean.FALSE);
        }
    }
}
