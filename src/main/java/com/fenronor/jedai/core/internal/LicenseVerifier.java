/*
 * Checks that a text payload carries a valid RSA signature given as Base64. The constructor builds
 * one Signature from the encoded public key bytes, with the algorithm names produced at run time
 * by unscramble; verify feeds it the payload bytes and checks the decoded signature. If setup
 * fails the Signature stays null and every verify call returns false.
 */
package com.fenronor.jedai.core.internal;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewConfiguration;

import com.fenronor.jedai.core.logger.JedAILogger;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class LicenseVerifier {

	/**
	 * Shared by all verify calls; a Signature keeps update state between calls, so calls on one
	 * instance must not overlap. Signature.verify resets it to the state after initVerify, which
	 * lets the next call start fresh.
	 */
	private final Signature signature;

	private final static JedAILogger logger = JedAILogger.getLogger(LicenseVerifier.class);
	/**
	 * Encoded key bytes handed to X509EncodedKeySpec in createSignature.
	 */
	private final static byte[] publicKey = new byte[]{};

	private static int seedA;
	private static int seedB = 1;
	static {
		resetKeyWords();

		int i = seedA + 81;
		seedB = i % 128;

		if (i % 2 == 0)
			throw null;
	}

	public LicenseVerifier() {
		signature = createSignature();
	}

	/**
	 * Returns false without touching signature when setup failed or when payload or signatureValue
	 * is null or empty, logging a decoded message for each case. Otherwise the payload is encoded
	 * with a charset named by unscramble, the signature text is Base64-decoded and
	 * Signature.verify decides the result; a SignatureException is printed and yields false.
	 * Base64.decode throws IllegalArgumentException on malformed input, which this method does not
	 * catch.
	 */
	public final boolean verify(final String payload, final String signatureValue) {
		if (signature == null) {
			logger.info(unscramble(new int[] {  }, 30-(ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
			return false;
		}

		if (TextUtils.isEmpty(payload)) {
			int i = seedA + 101;
			seedB = i % 128;

			logger.info(unscramble(new int[] {  }, 29-(ViewConfiguration.getPressedStateDuration() >> 16)).intern());
			return false;
		}

		if (TextUtils.isEmpty(signatureValue)) {
			int i = seedA + 115;
			seedB = i % 128;

			logger.info(unscramble(new int[] {  }, 31+(ViewConfiguration.getPressedStateDuration() >> 16)).intern());
			return false;
		}

		try {
			signature.update(payload.getBytes(
					Charset.forName(unscramble(new int[] {  }, 5-(ViewConfiguration.getTouchSlop() >> 8)).intern())));

			final byte[] signatureBytes = Base64.decode(signatureValue, Base64.DEFAULT);
			return signature.verify(signatureBytes);
		} catch (SignatureException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Builds the public key with a KeyFactory, creates a Signature and initialises it for
	 * verification. A missing algorithm, an unreadable key spec or a rejected key is printed and
	 * turns into null, which verify then reports.
	 */
	private static Signature createSignature() {
		try {
			final RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance(
                    unscramble(new int[] {  }, 3+ Drawable.resolveOpacity(0,0)).intern())
					.generatePublic(new X509EncodedKeySpec(publicKey));
			final long elapsedNanos = SystemClock.elapsedRealtimeNanos();
			final Signature signatureImpl = Signature.getInstance(unscramble(new int[] {  },
					14-(elapsedNanos < 0?-1:(elapsedNanos == 0?0:1))
			).intern());
			signatureImpl.initVerify(key);

			int i = seedA + 39;
			seedB = i % 128;

			return signatureImpl;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		}
		return null;
	}

	static void resetKeyWords() {
        keyWords = new int[]{};
    }

	/**
	 * Decodes words two ints at a time: each pair becomes left and right halves that pass through
	 * 16 rounds, XOR-ing left with subkey i from a clone of keyWords and right with
	 * CipherUtil.substitute of left. Each pair yields four chars and the result is cut to length.
	 * words.length must be even, and length must not exceed twice words.length, or the array or
	 * String access throws. Loop state lives in CipherUtil fields, hence the lock.
	 */
	private static String unscramble(int[] words, int length) {
        synchronized (CipherUtil.LOCK) {
            char[] chars = new char[4];
            char[] target = new char[words.length << 1];

            int[] copy = keyWords.clone();
            CipherUtil.index = 0;

            while (CipherUtil.index < words.length) {
                int off = CipherUtil.index;
                chars[0] = (char) (words[off] >> 16);
                chars[1] = (char) words[off];
                chars[2] = (char) (words[off + 1] >> 16);
                chars[3] = (char) words[off + 1];

                // chars are unsigned, so the halves rejoin without sign extension.
                CipherUtil.left = (chars[0] << 16) + chars[1];
                CipherUtil.right = (chars[2] << 16) + chars[3];

                CipherUtil.expandKey(copy);

                for (int i = 0; i < 16; i++) {
                    CipherUtil.left ^= copy[i];
                    CipherUtil.right ^= CipherUtil.substitute(CipherUtil.left);
                    // These three XORs swap left and right without a temporary, so each round
                    // mixes the other half next.
                    CipherUtil.right ^= CipherUtil.left;
                    CipherUtil.left ^= CipherUtil.right;
                    CipherUtil.right ^= CipherUtil.left;
                }

                // This swap undoes the last in-loop swap before the halves are XOR-ed with subkeys
                // 16 and 17.
                int temp = CipherUtil.left;
                CipherUtil.left = CipherUtil.right;
                CipherUtil.right = temp;

                CipherUtil.right ^= copy[16];
                CipherUtil.left ^= copy[17];

                chars[0] = (char) (CipherUtil.left >>> 16);
                chars[1] = (char) CipherUtil.left;
                chars[2] = (char) (CipherUtil.right >>> 16);
                chars[3] = (char) CipherUtil.right;

                CipherUtil.expandKey(copy);

                int index = CipherUtil.index;
                target[index << 1] = chars[0];
                target[(index << 1) + 1] = chars[1];
                target[(index << 1) + 2] = chars[2];
                target[(index << 1) + 3] = chars[3];
                CipherUtil.index = index + 2;
            }
            // For words of 4 ints, target holds 8 chars and a length of 5 keeps the first 5.
            return new String(target, 0, length);
        }
    }

	private static int[] keyWords;
}
