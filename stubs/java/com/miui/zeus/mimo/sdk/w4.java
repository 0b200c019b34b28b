// Stand-in for an internal part of the MiMo ad SDK (not served by any public registry): closes
// a stream quietly.
package com.miui.zeus.mimo.sdk;

import java.io.Closeable;
import java.io.IOException;

public class w4 {

    public static void a(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            c4.b("w4", "close failed: " + e);
        }
    }
}
