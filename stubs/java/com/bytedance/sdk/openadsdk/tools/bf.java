// Stand-in for an internal part of the Pangle ad SDK (not served by any public registry): keeps
// the values reported under each key.
package com.bytedance.sdk.openadsdk.tools;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class bf {

    public static final Map<Integer, String> VALUES = new ConcurrentHashMap<>();

    public static void d(int key, String value) {
        VALUES.put(key, value);
    }
}
