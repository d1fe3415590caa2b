// Stand-in for HitBuilders: the analytics hit builders.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    // Stand-in for HitBuilders.EventBuilder, the analytics event builder.
    public static class EventBuilder {

        /**
         * Keys here are plain words; the real builder stores Measurement Protocol parameter keys
         * instead.
         */
        private final Map<String, String> fields = new HashMap<String, String>();

        public EventBuilder setCategory(String category) {
            fields.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            fields.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            fields.put("label", label);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(fields);
        }
    }

    // Stand-in for HitBuilders.ScreenViewBuilder, the analytics custom-dimension builder.
    public static class ScreenViewBuilder {

        private final Map<String, String> fields = new HashMap<String, String>();

        public ScreenViewBuilder setCustomDimension(int index, String dimension) {
            fields.put("dimension" + index, dimension);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(fields);
        }
    }
}
