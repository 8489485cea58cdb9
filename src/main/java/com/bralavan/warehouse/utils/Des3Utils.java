/*
 * Triple-DES helpers: each call builds a DESede key from raw bytes and runs one ECB pass with
 * PKCS5 padding, encrypting bytes to bytes or decrypting bytes to a UTF-8 string.
 */
package com.bralavan.warehouse.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 加密工具类
 */
public class Des3Utils {
    /**
     * The key needs at least 24 bytes and only the first 24 are used; padding rounds output up to
     * a multiple of 8, so 10 input bytes become 16.
     */
    public static byte[] des3EncodeECB(byte[] key, byte[] data) throws Exception {
        DESedeKeySpec des3KeySpec = new DESedeKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey desKey = keyFactory.generateSecret(des3KeySpec);
        Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, desKey);
        return cipher.doFinal(data);
    }

    public static String ees3DecodeECB(byte[] key, byte[] data) throws Exception {
        DESedeKeySpec des3KeySpec = new DESedeKeySpec(key);
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey secretKey = secretKeyFactory.generateSecret(des3KeySpec);
        Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        return new String(cipher.doFinal(data),StandardCharsets.UTF_8);
    }
}
