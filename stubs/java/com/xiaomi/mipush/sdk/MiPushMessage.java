// Stand-in for Xiaomi push's message (com.xiaomi.mipush.sdk.MiPushMessage), as found in a launch
// intent's extras under "key_message".
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private final HashMap<String, String> extra = new HashMap<>();

    public Map<String, String> getExtra() {
        return extra;
    }
}
