// Stand-in for an internal part of the MiMo ad SDK (not served by any public registry): the
// diagnosis reporter, which logs each record.
package com.miui.zeus.mimo.sdk;

public class f1 {

    public static void a(String upId, e1 record) {
        c4.b("f1", "diagnosis " + upId + " " + record);
    }
}
