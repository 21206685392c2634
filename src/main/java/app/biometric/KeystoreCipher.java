/*
 * Encrypts and decrypts one string with a single Android Keystore entry under the alias
 * "BIOMETRIC_LOGIN_KEY". A caller first gets a Cipher from createEncryptCipher, or from
 * createDecryptCipher with a stored IV, and then hands that cipher to encrypt or decrypt. Along
 * the way, getCipher, initCipher and getSecretKey build the cipher and find, create or replace the
 * key. On API 23 and up the key is a 256-bit AES/GCM key that requires user authentication.
 * Failures are logged and returned as null, and a key that can no longer be used is deleted and
 * reported to the callback as error 14.
 */
package app.biometric;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import logging.Logger;
import app.util.EmptyUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class KeystoreCipher {
    /**
     * The three parts are joined into the transform in initCipher: "AES/GCM/NoPadding" on API 23
     * and up, "RSA/ECB/PKCS1Padding" below. blockMode and padding also go into the key spec.
     */
    private static final String algorithm = Build.VERSION.SDK_INT >= 23 ? "AES" : "RSA";
    private static final String blockMode = Build.VERSION.SDK_INT >= 23 ? "GCM" : "ECB";
    private static final String padding = Build.VERSION.SDK_INT >= 23 ? "NoPadding" : "PKCS1Padding";

    /**
     * Removes the alias so the next getSecretKey call makes a new key. Failures are only logged,
     * so callers carry on to report the error.
     */
    private void deleteSecretKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry("BIOMETRIC_LOGIN_KEY");
        } catch (GeneralSecurityException | IOException e) {
            Logger.e(e, "deleteSecretKey");
        }
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE and 2 is DECRYPT_MODE. Only the API 23 path receives the
     * callback and can recover from an invalidated key.
     */
    private Cipher getCipher(int i, byte[] bArr, AuthCallback authCallback) {
        return Build.VERSION.SDK_INT >= 23 ? getCipherM(i, bArr, false, authCallback) : getCipherPreM(i, bArr);
    }

    private Cipher getCipherPreM(int i, byte[] bArr) {
        try {
            return initCipher(i, bArr, false);
        } catch (GeneralSecurityException e) {
            Logger.e(e, "getCipher");
            return null;
        }
    }

    /**
     * With z true the entry is deleted and a new key made. With z false the stored key is reused,
     * or created when it is absent. When it is unrecoverable and z is false, the entry is deleted
     * and replaced. An IOException from load yields null.
     */
    private SecretKey getSecretKey(boolean z) throws InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        try {
            keyStore.load(null);
            try {
                if (z) {
                    keyStore.deleteEntry("BIOMETRIC_LOGIN_KEY");
                    return createSecretKey("BIOMETRIC_LOGIN_KEY");
                }
                SecretKey secretKey = (SecretKey) keyStore.getKey("BIOMETRIC_LOGIN_KEY", null);
                return secretKey != null ? secretKey : createSecretKey("BIOMETRIC_LOGIN_KEY");
            } catch (UnrecoverableKeyException unused) {
                if (z) {
                    return null;
                }
                keyStore.deleteEntry("BIOMETRIC_LOGIN_KEY");
                return createSecretKey("BIOMETRIC_LOGIN_KEY");
            }
        } catch (IOException e) {
            Logger.e(e, "getSecretKey");
            return null;
        }
    }

    /**
     * Any mode other than 2 inits with the key alone, so the provider picks the IV that encrypt
     * later reads with getIV. Mode 2 needs the original IV and a 128-bit tag length. A null IV is
     * replaced by a 12-byte array so init still gets a GCM parameter.
     */
    private Cipher initCipher(int i, byte[] bArr, boolean z) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(algorithm + "/" + blockMode + "/" + padding);
        SecretKey secretKey = getSecretKey(z);
        if (i != 2) {
            cipher.init(i, secretKey);
            return cipher;
        }
        if (bArr == null) {
            bArr = new byte[12];
        }
        cipher.init(i, secretKey, new GCMParameterSpec(128, bArr));
        return cipher;
    }

    public Cipher createDecryptCipher(byte[] bArr, AuthCallback authCallback) {
        return getCipher(2, bArr, authCallback);
    }

    /**
     * Passes no callback, so an invalidated key on this path is replaced silently by the retry in
     * getCipherM.
     */
    public Cipher createEncryptCipher() {
        return getCipher(1, null, null);
    }

    /**
     * Null input or an empty plaintext gives null. A failed GCM tag check throws a
     * BadPaddingException subclass; the key is then deleted and error 14 reported. Other security
     * errors are only logged.
     */
    public String decrypt(Cipher cipher, byte[] bArr, AuthCallback authCallback) {
        if (bArr == null) {
            return null;
        }
        try {
            byte[] bArrDoFinal = cipher.doFinal(bArr);
            if (EmptyUtils.isEmptyBytes(bArrDoFinal)) {
                return null;
            }
            return new String(bArrDoFinal);
        } catch (BadPaddingException unused) {
            deleteSecretKey();
            if (authCallback != null) {
                authCallback.onAuthenticationError(14, null);
            }
            return null;
        } catch (GeneralSecurityException e) {
            Logger.e(e, "decrypt");
            return null;
        }
    }

    /**
     * The result pairs the ciphertext, GCM tag included, with the IV the cipher chose, which is
     * what a later decrypt cipher must be given.
     */
    public EncryptedData encrypt(Cipher cipher, String str) {
        if (cipher == null) {
            return null;
        }
        try {
            return new EncryptedData(cipher.doFinal(str.getBytes(StandardCharsets.UTF_8)), cipher.getIV());
        } catch (GeneralSecurityException e) {
            Logger.e(e, "encrypt");
            return null;
        }
    }

    /**
     * True only when the entry exists and can be read; any keystore error counts as no key.
     */
    public boolean hasKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore.getKey("BIOMETRIC_LOGIN_KEY", null) != null;
        } catch (GeneralSecurityException | IOException e) {
            Logger.e(e, "hasData");
            return false;
        }
    }

    /**
     * Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT. Below API 23 no key is generated and null is
     * returned.
     */
    private SecretKey createSecretKey(String str) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        if (Build.VERSION.SDK_INT < 23) {
            return null;
        }
        KeyGenParameterSpec keyGenParameterSpecBuild = KeyGenSpecs.newKeyGenBuilder(str, 3).setBlockModes(blockMode).setEncryptionPaddings(padding).setKeySize(256).setUserAuthenticationRequired(true).build();
        KeyGenerator keyGenerator = KeyGenerator.getInstance(algorithm, "AndroidKeyStore");
        keyGenerator.init(keyGenParameterSpecBuild);
        return keyGenerator.generateKey();
    }

    /**
     * On KeyPermanentlyInvalidatedException, an encrypt on its first try (z false) recurses once
     * with z true, which deletes and regenerates the key; z true stops further recursion. Example:
     * encrypt fails, and the retry makes a fresh key and returns its cipher. A decrypt cannot
     * switch keys, so it, like a second failure, deletes the key, reports error 14 and returns
     * null.
     */
    private Cipher getCipherM(int i, byte[] bArr, boolean z, AuthCallback authCallback) {
        try {
            return initCipher(i, bArr, z);
        } catch (KeyPermanentlyInvalidatedException e) {
            Logger.e(e, "getCipher");
            if (i != 2 && !z) {
                return getCipherM(i, bArr, true, authCallback);
            }
            deleteSecretKey();
            if (authCallback != null) {
                authCallback.onAuthenticationError(14, null);
            }
            return null;
        } catch (GeneralSecurityException e) {
            Logger.e(e, "getCipher");
            return null;
        }
    }
}
