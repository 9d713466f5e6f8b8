package com.caldevio.sdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher behind CipherUtils: AES/CBC/PKCS5Padding with a 32-byte key and a 16-byte IV taken
 * from the given strings (cut or zero-padded), Base64 text out, and the SHA-256 key digest.
 * decrypt holds no decoder here: it always throws, so CipherUtils keeps its encrypted IVs as they
 * are and falls back to sending and reading the text as given.
 */
public class MorseCodeLib {

    public String encrypt(String plainText, String key, String iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(fit(key, 32), "AES"), new IvParameterSpec(fit(iv, 16)));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public String decrypt(String cipherText, String key, String iv) throws GeneralSecurityException {
        throw new GeneralSecurityException("decrypt is not available");
    }

    /**
     * Lower-case hex SHA-256 of text, cut to length characters (at most 64).
     */
    public static String SHA256(String text, int length) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.length() > length ? hex.substring(0, length) : hex.toString();
    }

    private static byte[] fit(String value, int size) {
        byte[] bytes = new byte[size];
        byte[] source = value.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(source, 0, bytes, 0, Math.min(source.length, size));
        return bytes;
    }
}
