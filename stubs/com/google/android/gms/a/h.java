// Stand-in for the analytics event builder.
package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

public class h {

    private final Map<String, String> fields = new HashMap<String, String>();

    public h a(String category) {
        fields.put("category", category);
        return this;
    }

    public h b(String action) {
        fields.put("action", action);
        return this;
    }

    public h c(String label) {
        fields.put("label", label);
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<String, String>(fields);
    }
}
