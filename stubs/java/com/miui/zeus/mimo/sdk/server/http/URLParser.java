// Stand-in for an internal part of the MiMo ad SDK (not served by any public registry): its
// URL parser, whose a_2 is an ad's config.
package com.miui.zeus.mimo.sdk.server.http;

public class URLParser {

    public static class a_2 {

        private final String value;

        public a_2(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
