/*
 * Stops the app unless its package name hashes to one expected value. Open stores the Context
 * statically, then s takes the SHA-1 of the package name's ISO-8859-1 bytes, and toHex turns the
 * 20-byte digest into 40 lowercase hex characters for the comparison.
 */
package com.app.nylotteryresults.UtilitsNY;

import android.content.Context;

import java.security.MessageDigest;

public class ToAppCompat {
    static Context context;

    // Fails if the SHA-1 of the package name does not match the expected value.
    public static void Open(Context context) {
        ToAppCompat.context = context;
        if (!s().equals("1a1d3fb025da5dea1e7baf32341d9b3862a4d752")) {
            // Throws an unchecked exception, so the caller of Open is aborted.
            throw new RuntimeException("");
        }
    }

    private static String toHex(byte[] array) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : array) {
            // Each byte gives two characters, high nibble first. The mask keeps the sign-extended
            // shift within 0–15, so byte 0x3F gives '3', then 15+97-10=102, which is 'f'.
            int i = (b >>> 4) & 15;
            int i2 = 0;
            while (true) {
                if (i < 0 || i > 9) {
                    i += 97;
                    i -= 10;
                } else {
                    i += 48;
                }
                stringBuilder.append((char) i);
                i = b & 15;
                i2++;
                if (i2 > 1) {
                    break;
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Reads the static context, so Open must have set it first.
     */
    public static String s() {
        byte[] hash = null;
        try {
            String packageName = context.getApplicationContext().getPackageName();
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            byte[] bytes = packageName.getBytes("iso-8859-1");
            instance.update(bytes, 0, bytes.length);
            hash = instance.digest();
        } catch (Exception unused) {
        }
        return toHex(hash);
    }
}
