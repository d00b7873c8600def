package com.fenronor.jedai.core.internal;

public final class CharShuffler {

	public static int counterA;
	public static int counterB;

	public static final Object lock = new Object();

	/**
	 * Moves up to four characters whose seed bit equals the parity to the front,
	 * the rest follow in order.
	 */
	public static char[] shuffle(long seed, char[] data, int parity) {
		char[] tmp = new char[data.length];
		int mid = 4;
		int elementNumber = 0;
		for (int i = 0; i < data.length; i++) {
			if (((seed >>> i) & 1) == parity && elementNumber < 4) {
				tmp[elementNumber] = data[i];
				elementNumber++;
				continue;
			}

			if (mid < tmp.length) {
				tmp[mid] = data[i];
				mid++;
				continue;
			}

			tmp[elementNumber] = data[i];
			elementNumber++;
		}

		return tmp;
	}

	public static final Object LOCK = lock;

	public static int position;

	public static int offset;

	public static int index;

	public static int temp;

	public static int step;

	/**
	 * Brings the four header characters chosen by the key bits to the front.
	 */
	public static char[] prepare(long key, char[] chars, int parity) {
		return CharShuffler.shuffle(key, chars, parity);
	}

	/**
	 * Brings the four header characters chosen by the key bits to the front.
	 */
	public static char[] decrypt(long key, char[] chars, int parity) {
		return CharShuffler.shuffle(key, chars, parity);
	}
}
