// Stand-in for the MiMo ad SDK's string decoder (not served by any public registry). It decodes
// nothing: the text handed beside the bytes is returned as it is.
package mimo_1011.s.s;

public class s {

    public static String d(byte[] data, String text) {
        return text;
    }
}
