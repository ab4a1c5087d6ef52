// Stand-in for the analytics hit builders: EventBuilder builds an event, ScreenViewBuilder a screen
// view.
package com.google.android.gms.analytics;

import java.util.Map;
import java.util.TreeMap;

public class HitBuilders {

    public static class EventBuilder {
        private final Map<String, String> hit = new TreeMap<>();

        public EventBuilder() {
            // The library keys hit fields by its protocol parameters, such as &t for the type;
            // this stub uses plain names.
            hit.put("type", "event");
        }

        public EventBuilder setCategory(String category) {
            hit.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            hit.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            hit.put("label", label);
            return this;
        }

        public Map<String, String> build() {
            return hit;
        }
    }

    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new TreeMap<>();
            hit.put("type", "screenview");
            return hit;
        }
    }
}
