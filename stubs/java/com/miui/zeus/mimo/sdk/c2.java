// Stand-in for an internal part of the MiMo ad SDK (not served by any public registry): a
// download's requester, named by the ad slot it downloads for.
package com.miui.zeus.mimo.sdk;

public interface c2 {

    String a();
}
