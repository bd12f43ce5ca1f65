// Stand-in for the AGConnect Base64 helper: decodes standard Base64 text, throwing
// IllegalArgumentException on bad input.
package codec;

import android.util.Base64;

public final class Base64Decoder {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
