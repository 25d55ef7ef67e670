/*
 * Symmetric DES encryption and decryption of strings, with both directions sharing one cipher
 * builder. encrypt swallows every failure and returns null, while decrypt lets failures propagate
 * to the caller.
 */
package com.galvino.hardhittercharge.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES（ECB/PKCS5Padding）加解密，密文为 Base64 文本。
 * 密钥取 key 按 charset 编码后的前 8 个字节，所以 key 至少要 8 个字节。
 */
public class DesUtil {

    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    /**
     * A fresh Cipher is built per call, so calls share no cipher state. The same charset must be
     * used for encrypt and decrypt, or the two sides derive different key bytes.
     */
    private static Cipher getCipher(int mode, Charset charset, String key) throws Exception {
        DESKeySpec keySpec = new DESKeySpec(key.getBytes(charset));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
        return cipher;
    }

    /**
     * 加密失败时记录日志并返回 null。
     */
    public static String encrypt(String data, Charset charset, String key) {
        try {
            byte[] bytes = getCipher(Cipher.ENCRYPT_MODE, charset, key).doFinal(data.getBytes(charset));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e(ExceptionUtil.getExceptionTraceString(e));
            return null;
        }
    }

    public static String decrypt(String data, Charset charset, String key) throws Exception {
        // Decoding with NO_WRAP matches the encrypt output. A wrong key or altered ciphertext
        // usually fails the padding check and throws.
        byte[] bytes = getCipher(Cipher.DECRYPT_MODE, charset, key).doFinal(Base64.decode(data, Base64.NO_WRAP));
        return new String(bytes, charset);
    }
}
