// Stand-in for the analytics hit builders: a_2 builds an event, d a screen view.
package com.google.android.gms.a;

import java.util.Map;
import java.util.TreeMap;

public class f {

    public static class a_2 {
        private final Map<String, String> hit = new TreeMap<>();

        public a_2() {
            hit.put("type", "event");
        }

        public a_2 a(String category) {
            hit.put("category", category);
            return this;
        }

        public a_2 b(String action) {
            hit.put("action", action);
            return this;
        }

        public a_2 c(String label) {
            hit.put("label", label);
            return this;
        }

        public Map<String, String> a() {
            return hit;
        }
    }

    public static class d {
        public Map<String, String> a() {
            Map<String, String> hit = new TreeMap<>();
            hit.put("type", "screenview");
            return hit;
        }
    }
}
