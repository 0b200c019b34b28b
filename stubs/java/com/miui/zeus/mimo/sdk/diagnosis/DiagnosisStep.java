// Stand-in for an internal part of the MiMo ad SDK (not served by any public registry): the
// names of its diagnosis steps.
package com.miui.zeus.mimo.sdk.diagnosis;

public class DiagnosisStep {

    public static final String KEY_EXCEPTION_WHEN_DOWNLOAD_TO_FILE = "exception_when_download_to_file";
}
