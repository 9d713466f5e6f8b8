package com.caldevio.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import com.caldevio.sdk.CaldeVioSDK;
import com.caldevio.sdk.enums.AppType;
import com.caldevio.sdk.enums.TenantBuildType;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

public class CipherUtils {
    /**
     * Source of the cipher key through MorseCodeLib.SHA256. setValues replaces it, and the cipher
     * methods do any work only while it is non-null.
     */
    private static String hashvalue = "YOUR_HASH_VALUE";
    private static String initializationVector = "";
    public static String iVector;
    public static TenantBuildType tenantBuildType;
    /**
     * Parsed in setValues. getHashValue and getVectorValue branch on it, so it has to be assigned
     * before either of them runs.
     */
    public static int deviceId;
    private static final String TAG = CipherUtils.class.getSimpleName();

    /**
     * Returns null for null input. It returns the input unchanged when context or hashvalue is
     * null, or when decryption throws; otherwise it returns the plaintext.
     */
    public static String getDecryptedData(String encryptedData, Context context) throws JSONException {
        if (encryptedData == null)
            return encryptedData;

        if (context != null && hashvalue != null) {
            try {
                MorseCodeLib cipherAES_mc = new MorseCodeLib();
                if (iVector == null) {
                    OttLog.error(TAG, "Build type is Release");
                    iVector = initializationVector;
                }
                // The assignment only happens after decrypt returns, so an exception leaves the
                // original ciphertext to be returned.
                encryptedData = cipherAES_mc.decrypt(encryptedData, MorseCodeLib.SHA256(hashvalue, 32), iVector);
            } catch (Exception e) {
            }
        }
        return encryptedData;
    }

    /**
     * Encrypts when isEncrypt is true and decrypts otherwise. Null input, a missing context or
     * hashvalue, an unresolved IV, or any exception gives back the input unchanged.
     */
    public static String getObfuscatedData(String cipherText, boolean isEncrypt, Context context) {

        if (cipherText == null)
            return cipherText;

        if (hashvalue != null && context != null) {
            try {
                MorseCodeLib cipherAES_mc = new MorseCodeLib();
                String rtnCipherText = "";
                OttLog.error(TAG, "Build type is Release");
                OttLog.error(TAG, "isEncryptedIV : " + isEncryptedIV());
                OttLog.error(TAG, "initializationVector : " + initializationVector);

                String iv;
                // isEncryptedIV returns true whenever tenantBuildType is set, so the else branch
                // is the one taken here. It decrypts initializationVector using generateKey's
                // result as both key and IV.
                if (tenantBuildType != null && !isEncryptedIV())
                    iv = initializationVector;
                else
                    iv = cipherAES_mc.decrypt(initializationVector, generateKey(context), generateKey(context));
                OttLog.error("iv", "+++++++" + iv);
                // A null IV leaves the cached iVector from the previous call in place and ends the
                // call early.
                if (iv != null)
                    iVector = iv;
                else return cipherText;

                OttLog.error("initializationVector", "+++++++" + initializationVector);
                OttLog.error("ivVector", "+++++++" + iVector);
                String keyString = cipherAES_mc.SHA256(hashvalue, 32);
                if (isEncrypt) {
                    rtnCipherText = cipherAES_mc.encrypt(cipherText, keyString, iVector);
                } else {
                    rtnCipherText = cipherAES_mc.decrypt(cipherText, keyString, iVector);
                }
                return rtnCipherText;
            } catch (Exception e) {
            }
        }
        return cipherText;
    }

    public static void getIV(Context context) {
        try {
            String data = "f7f457969c37f9bb";
            MorseCodeLib cipherAESmc = new MorseCodeLib();
            String str = cipherAESmc.encrypt(data, generateKey(context), generateKey(context));
            Log.e("IVvalue", "IV value : " + str);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a key string from the SHA digest of the app's signing certificate. The result is
     * Base64 text, or empty when context is null, no signature exists, or the lookup fails.
     */
    public static String generateKey(Context context) {
        if (context == null)
            return "";

        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // The return inside the loop means only the first signature is hashed. An empty array
            // skips the loop and falls through to the empty result.
            for (Signature signature : info.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, which ends the encoded text with a line break, and
                // that break becomes part of the key.
                return new String(Base64.encode(messageDigest.digest(), 0));
            }
            return "";
        } catch (PackageManager.NameNotFoundException e1) {
            OttLog.error("name not found", e1.toString());
        } catch (NoSuchAlgorithmException e) {
            OttLog.error("no such an algorithm", e.toString());
        } catch (Exception e) {
            OttLog.error("exception", e.toString());
        }
        return "";
    }

    /**
     * Only the five listed tenant types get a value chosen by deviceId; every other build type
     * yields an empty string.
     */
    private static String getHashValue(TenantBuildType buildType) {
        switch (buildType) {
            case EDUCATIONAL_BETA:
            case EDUCATIONAL_LIVE:
            case PELNOVIA_LIVE:
            case PELNOVIA_TEST:
            case PELNOVIA_BETA:
                // The hash value depends on the tenant device id
                switch (deviceId) {
                    case 40:
                        return "YOUR_HASH_VALUE_40";
                    case 57:
                        return "YOUR_HASH_VALUE_57";
                    case 43:
                        return "YOUR_HASH_VALUE_43";
                    case 78:
                        return "YOUR_HASH_VALUE_78";
                    default:
                        return "YOUR_HASH_VALUE";
                }
            default:
                return "";
        }
    }

    /**
     * A vector exists only for the PELNOVIA types with deviceId 43 or 11; for 11 the app type
     * picks among three values. Every other combination returns an empty string.
     */
    private static String getVectorValue(TenantBuildType buildType, String appType) {
        // Reads the static tenantBuildType, not the parameter. setValues assigns that field before
        // calling here, so the read does not hit null.
        OttLog.debug("vectorvalue", "+++++++++" + tenantBuildType.getValue());
        OttLog.debug("vectorvalue", "+++++++++" + appType);
        switch (buildType) {
            case PELNOVIA_LIVE:
                switch (deviceId) {
                    case 43:
                        return "55g3EUJpilGAkeGJur5ZT+rqLB1fO+ZgWXD7dJvrlFw=";
                    case 11:
                        if (appType == AppType.PARENT_APP.getAppType())
                            return "n/Gs3kuL8/yO6/u05fzdj44es3mWUny6UzK9LcSn5LM=";
                        else if (appType == AppType.TEACHER_APP.getAppType())
                            return "xHKU1Lcq7s+WNrUl9UJFK3WEn6Ipxzl2eqUkT/83YKA=";
                        else return "FUdfP45gKLhCcyeE0bxCHo+un+iiev5qj2N+JOATN1g=";
                    default:
                        return "";
                }

            case PELNOVIA_TEST:
                switch (deviceId) {
                    case 43:
                        return "q+N2QuaeP5COh2siC4yn3cyQWveLBT1vRMBShNrwikk=";

                    case 11:
                        if (appType == AppType.PARENT_APP.getAppType())
                            return "xqfs2oiQrJ6DehDUIbVhDff8UyzIp/Y6VWhwodLdyIo=";
                        else if (appType == AppType.TEACHER_APP.getAppType())
                            return "xqfs2oiQrJ6DehDUIbVhDff8UyzIp/Y6VWhwodLdyIo=";
                        else return "FUdfP45gKLhCcyeE0bxCHo+un+iiev5qj2N+JOATN1g=";
                    default:
                        return "";
                }

            case PELNOVIA_BETA:
                switch (deviceId) {
                    case 43:
                        return "q+N2QuaeP5COh2siC4yn3cyQWveLBT1vRMBShNrwikk=";

                    case 11:
                        if (appType == AppType.PARENT_APP.getAppType())
                            return "xqfs2oiQrJ6DehDUIbVhDff8UyzIp/Y6VWhwodLdyIo=";
                        else if (appType == AppType.TEACHER_APP.getAppType())
                            return "xqfs2oiQrJ6DehDUIbVhDff8UyzIp/Y6VWhwodLdyIo=";
                        else return "FUdfP45gKLhCcyeE0bxCHo+un+iiev5qj2N+JOATN1g=";
                    default:
                        return "";
                }

            default:
                return "";
        }
    }

    /**
     * Looks up the device id stored in the SDK preferences; id 11 returns a value, and any other
     * id or a missing SDK instance returns an empty string.
     */
    public String getHashValueOfDevice() {

        if (CaldeVioSDK.getInstance() != null && CaldeVioSDK.getInstance().getPreferenceManager() != null) {
            switch (CaldeVioSDK.getInstance().getPreferenceManager().getYuppDeviceId()) {
                case 11:
                    return "YOUR_DEVICE_HASH_VALUE";
                default:
                    return "";
            }
        }

        return "";
    }

    /**
     * Records the build type and device id before the lookups that depend on them. With a null
     * buildType, hashvalue and initializationVector keep their previous values.
     */
    public static void setValues(TenantBuildType buildType, String did, String type) {
        tenantBuildType = buildType;
        // Throws NumberFormatException for a null or non-numeric did. tenantBuildType has already
        // been replaced at that point, but the key fields have not.
        deviceId = Integer.parseInt(did);
        if (buildType != null) {
            hashvalue = getHashValue(buildType);
            initializationVector = getVectorValue(buildType, type);
        }
    }

    /**
     * Returns true exactly when tenantBuildType is set.
     */
    public static boolean isEncryptedIV() {
        if (tenantBuildType == null)
            return false;

        OttLog.error("hash", "encrypted false");
        return true;
    }
}
