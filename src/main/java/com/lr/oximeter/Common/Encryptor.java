/*
 * Turns strings into Base64 AES/CBC ciphertext and back with one fixed key and IV, so decrypt
 * undoes encrypt. Each call builds a new Cipher, so the methods share no state between calls.
 */
package com.lr.oximeter.Common;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the Data field of the envelopes that the app and its server exchange: AES/CBC with
 * PKCS5 padding, Base64 text.
 */
public class Encryptor {
    /**
     * Each value is 16 ASCII bytes, so the cipher is AES-128; the IV must stay 16 bytes, the AES
     * block size.
     */
    private static final byte[] KEY = "LrOximeterDataK1".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = "LrOximeterInitV1".getBytes(StandardCharsets.US_ASCII);

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    public static String encrypt(String plain) {
        try {
            // Any failure, a null input included, comes out as IllegalStateException.
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    public static String decrypt(String cipherText) {
        try {
            // Bad Base64 or ciphertext that won't unpad under this key also ends as
            // IllegalStateException.
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("decrypt failed", e);
        }
    }
}
