// Stand-in for an R8 static-method holder: here AGConnect's config crypto. a derives the AES key
// from the key parameters with PBKDF2; c decrypts (AES/CBC/PKCS5Padding, the IV first). Nothing
// started by the app reaches it. f is the application context a library kept (null until set).
package io.sentry.config;

import android.content.Context;

import com.tekartik.sqflite.i_2;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class a_2 {
    public static Context f;

    private a_2() {
    }

    public static SecretKeySpec a(i_2 params) throws NoSuchAlgorithmException, InvalidKeySpecException {
        if (params.part1 == null || params.part2 == null || params.part3 == null || params.salt == null) {
            throw new IllegalArgumentException("key parts missing");
        }
        char[] password = (params.part1 + params.part2 + params.part3).toCharArray();
        PBEKeySpec spec = new PBEKeySpec(password, params.salt.getBytes(StandardCharsets.UTF_8), params.iterations, 128);
        return new SecretKeySpec(SecretKeyFactory.getInstance(params.algorithm).generateSecret(spec).getEncoded(), "AES");
    }

    public static byte[] c(SecretKeySpec key, byte[] data) throws GeneralSecurityException {
        if (data.length < 16) {
            throw new IllegalArgumentException("data too short");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Arrays.copyOf(data, 16)));
        return cipher.doFinal(data, 16, data.length - 16);
    }
}
