/*
 * Matchable that wraps a set of strings. Two keys match when their sets are equal, regardless of
 * order. The constructor copies the given set, so later changes to the caller's set do not reach
 * the key. Matching against another Matchable type throws an IllegalStateException whose message
 * comes from decode, which reads the static data table.
 */
package com.fenronor.jedai.core.internal;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public final class StringSetKey implements Matchable {
   private Set<String> keys;
   private static int tick;
   private static int tock = 1;
   private static char[] data = {};
   private static long seed = -2739926468873457575L;

   public StringSetKey(Set<String> keys) {
      this.keys = new HashSet(keys);
   }

   // Decodes an obfuscated string literal from the data table
   private static String decode(int offset, char key, int length) {
      // The static DecodeState index is guarded by its lock, so concurrent calls cannot corrupt
      // each other's progress.
      synchronized(DecodeState.lock) {
         char[] result = new char[length];
         DecodeState.index = 0;
         while(true) {
            int index = DecodeState.index;
            if(index >= length) {
               return new String(result);
            }

            // Each output character XORs the table entry with index times seed and with key, and
            // the result is cut to char width.
            result[index] = (char)(int)(data[offset + index] ^ index * seed ^ key);
            index++;
            DecodeState.index = index;
         }
      }
   }

   @Override
   public final boolean matches(Matchable other) {
      int step = tick + 77;
      tock = step % 128;
      int parity = step % 2;
      if(!(other instanceof StringSetKey)) {
         throw new IllegalStateException(decode(TextUtils.indexOf("", ""), (char)TextUtils.getOffsetBefore("", 0), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 27).intern());
      }

      // Uses Set.equals on the other key's set, so {a,b} matches {b,a}.
      boolean equal = ((StringSetKey)other).keys().equals(this.keys);
      int nextStep = tock + 67;
      tick = nextStep % 128;
      if((nextStep % 2 != 0?40:11) != 40) {
         return equal;
      }

      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Returns the internal set itself rather than a copy, so changing it changes how this key
    * matches.
    */
   public final Set<String> keys() {
      int current = StringSetKey.tock;
      int step = current + 19;
      tick = step % 128;
      if((step % 2 != 0?0:1) == 1) {
         Set<String> keys = this.keys;
         current += 63;
         tick = current % 128;
         int parity = current % 2;
         return keys;
      }

      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }
}
