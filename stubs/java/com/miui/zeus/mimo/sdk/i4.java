// Stand-in for an internal part of the MiMo ad SDK (not served by any public registry): its
// network timeouts.
package com.miui.zeus.mimo.sdk;

public class i4 {

    /** The base network timeout in milliseconds. */
    public static final int c = 5000;
}
