package crypto;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM decryption of the data the stand-alone Downloader app hands over: the 12-byte IV first, then the
 * ciphertext with its 16-byte tag; associated data, when given, must match what was encrypted with it.
 */
public class SimpleDecryptor {
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final SecretKeySpec key;

    public SimpleDecryptor(byte[] keyBytes) {
        this.key = new SecretKeySpec(keyBytes, "AES");
    }

    public byte[] decrypt(byte[] data, byte[] associatedData) throws GeneralSecurityException {
        if (data == null || data.length < IV_LENGTH + TAG_BITS / 8) {
            throw new GeneralSecurityException("Ciphertext too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, Arrays.copyOfRange(data, 0, IV_LENGTH)));
        if (associatedData != null) {
            cipher.updateAAD(associatedData);
        }
        return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }
}
