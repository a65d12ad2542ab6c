// Stands in for the app's server: the same DES as the app's com.qz.lockmsg.util.DESUtil.
package com.qz.lockmsg.server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** DES/ECB/PKCS5Padding, key = first 8 UTF-8 bytes of the key string (zero-padded), Base64 text. */
public class Des {

    private static byte[] crypt(int mode, byte[] data, String key) throws Exception {
        byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8);
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)));
        return cipher.doFinal(data);
    }

    public static String encrypt(String data, String key) throws Exception {
        return Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8), key));
    }

    public static String decrypt(String data, String key) throws Exception {
        return new String(crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(data.trim()), key), StandardCharsets.UTF_8);
    }
}
