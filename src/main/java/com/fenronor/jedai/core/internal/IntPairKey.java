/*
 * Holds two ints as a Matchable key, and two keys match only when both their first and second
 * values are equal. Comparing against a Matchable of another type throws an IllegalStateException
 * whose message comes from decode. decode turns two-character blocks through a sixteen-round
 * mixing loop that uses the four static key chars. The static tick and tock counters are shared by
 * every instance and are rewritten by both accessors and by matches.
 */
package com.fenronor.jedai.core.internal;

import android.text.TextUtils;

public final class IntPairKey implements Matchable {
   private int first;
   private int second;
   private static int tick;
   private static int tock = 1;
   private static char key2 = '\u0c51';
   private static char key0 = '\ub806';
   private static char key3 = '\ue55a';
   private static char key1 = '\uae1d';

   public IntPairKey(int first, int second) {
      this.first = first;
      this.second = second;
   }

   public final int second() {
      int current = IntPairKey.tick;
      int step = current + 3;
      tock = step % 128;
      int parity = step % 2;
      int second = this.second;
      int nextStep = current + 49;
      tock = nextStep % 128;
      if((nextStep % 2 == 0?65:38) == 38) {
         return second;
      }

      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   public final int first() {
      int current = IntPairKey.tock;
      int step = current + 99;
      tick = step % 128;
      int parity = step % 2;
      int first = this.first;
      int nextStep = current + 81;
      tick = nextStep % 128;
      if((nextStep % 2 != 0?43:60) != 43) {
         return first;
      }

      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public final boolean matches(Matchable other) {
      int step = tick + 11;
      tock = step % 128;
      int parity = step % 2;
      if(!(other instanceof IntPairKey)) {
         throw new IllegalStateException(decode("", TextUtils.indexOf("", '0', 0) + 32).intern());
      }

      IntPairKey pair = (IntPairKey)other;
      if((pair.first() == this.first?0:1) != 1) {
         int nextStep = tick + 89;
         tock = nextStep % 128;
         int nextParity = nextStep % 2;
         if((pair.second() != this.second?1:0) == 0) {
            return true;
         }
      }

      return false;
   }

   // Decodes an obfuscated string literal, two characters per block
   private static String decode(String encoded, int length) {
      char[] chars = (char[])(encoded != null?encoded.toCharArray():encoded);
      // The position used by the loop lives in the static PairDecoderState, and the lock keeps
      // concurrent decodes from moving each other's index.
      synchronized(PairDecoderState.lock) {
         char[] result = new char[chars.length];
         PairDecoderState.index = 0;
         char[] block = new char[2];
         while(true) {
            int index = PairDecoderState.index;
            if(index >= chars.length) {
               // Only the first length decoded characters are returned, and any further decoded
               // characters are dropped.
               return new String(result, 0, length);
            }

            // Each block reads two characters, so the input length must be even or chars[index]
            // runs past the end.
            block[0] = chars[index];
            index++;
            block[1] = chars[index];
            int sum = 58224;
            // Each round first updates the second char from the first and then the first from the
            // new second. sum falls by 40503 per round, and each result is cut to char width.
            for(int round = 0; round < 16; round++) {
               char high = block[1];
               char low = block[0];
               char newHigh = (char)(high - (low + sum ^ (low << 4) + key0 ^ (low >>> 5) + key1));
               block[1] = newHigh;
               int mixed = newHigh + sum ^ (newHigh << 4) + key2;
               block[0] = (char)(low - ((newHigh >>> 5) + key3 ^ mixed));
               sum -= 40503;
            }

            int position = PairDecoderState.index;
            result[position] = block[0];
            result[position + 1] = block[1];
            PairDecoderState.index = position + 2;
         }
      }
   }
}
