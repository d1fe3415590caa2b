// Stand-in for the analytics custom-dimension builder.
package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

public class g {

    private final Map<String, String> fields = new HashMap<String, String>();

    public g a(int index, String dimension) {
        fields.put("dimension" + index, dimension);
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<String, String>(fields);
    }
}
