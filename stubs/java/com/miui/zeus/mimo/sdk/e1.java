// Stand-in for an internal part of the MiMo ad SDK (not served by any public registry): a
// diagnosis record, a step's key and the exception it met.
package com.miui.zeus.mimo.sdk;

public class e1 {

    private final String key;
    private final Exception exception;

    private e1(String key, Exception exception) {
        this.key = key;
        this.exception = exception;
    }

    public static e1 a(String key, Exception exception) {
        return new e1(key, exception);
    }

    @Override
    public String toString() {
        return key + ": " + exception;
    }
}
