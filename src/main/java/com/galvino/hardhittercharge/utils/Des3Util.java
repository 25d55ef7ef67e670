/*
 * Encrypts a UTF-8 string with Triple DES, using a key built from the secret's UTF-8 bytes, and
 * returns the ciphertext as single-line Base64 text.
 */
package com.galvino.hardhittercharge.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES（DESede/ECB/PKCS5Padding）加密，UTF-8 明文，24 字节密钥，结果为 Base64 文本。
 */
public class Des3Util {

    public static String encode(String plainText, String secretKey) throws Exception {
        // DESedeKeySpec reads the first 24 bytes and throws InvalidKeyException when fewer are
        // given.
        DESedeKeySpec keySpec = new DESedeKeySpec(secretKey.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(keySpec));
        byte[] bytes = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 on one line with no trailing newline.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
