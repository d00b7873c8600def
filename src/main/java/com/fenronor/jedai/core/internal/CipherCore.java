/*
 * Runs a Feistel-style transform on the int pair (ia, ib), using a key array and four tables
 * indexed by bytes 0 to 255, and writes the output pair to result.
 */
package com.fenronor.jedai.core.internal;

public final class CipherCore {
	public static void processBlock(int ia, int ib, boolean encrypting, int numberOfIterations, int[] parsedKey, int[][] subKeys, int[] result) {
		// decryption runs the key schedule backwards
		if (!encrypting) {
			reverse(parsedKey);
		}

		for (int i = 0; i < numberOfIterations; i++) {
			int tmp = ia ^ parsedKey[i];
			int sum = subKeys[0][tmp >>> 24] + subKeys[1][tmp >>> 16 & 0xFF];
			// Java binds + tighter than ^, so this is ib ^ (((S0 + S1) ^ S2) + S3), with 32-bit
			// wraparound.
			ia = ib ^ (subKeys[2][tmp >>> 8 & 0xFF] ^ sum) + subKeys[3][tmp & 0xFF];
			ib = tmp;
		}

		// The last two key words whiten the output. With 16 rounds and 18 words, decryption's
		// reversed array uses original words 17 down to 2 for the rounds and 1, then 0, here.
		int left = ia ^ parsedKey[parsedKey.length - 2];
		ia = ib ^ parsedKey[parsedKey.length - 1];
		ib = left;

		if (!encrypting) {
			reverse(parsedKey);
		}

		result[0] = ia;
		result[1] = ib;
	}

	private static void reverse(int[] key) {
		for (int i = 0; i < key.length / 2; i++) {
			int tmp = key[i];
			key[i] = key[key.length - i - 1];
			key[key.length - i - 1] = tmp;
		}
	}
}
