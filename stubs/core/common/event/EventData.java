/*
 * Stand-in for the maker's event library, which is not served: an event's parameters, in the
 * order they were put.
 */
package core.common.event;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventData {

    public static final class Builder {
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder put(String key, String value) {
            params.put(key, value);
            return this;
        }

        @Override
        public String toString() {
            return params.toString();
        }
    }
}
