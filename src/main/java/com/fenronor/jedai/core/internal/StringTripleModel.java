/*
 * DataModel holding three nullable strings that it loads from a database Cursor and writes out as
 * ContentValues. restore fills the fields from cursor columns 0 to 2, and toContentValues stores
 * them under column names produced by decode. equals and hashCode cover all three fields and treat
 * nulls null-safely. The static tick and tock counters are shared by every instance.
 */
package com.fenronor.jedai.core.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class StringTripleModel implements com.fenronor.jedai.core.common.DataModel {
   private String first;
   private String second;
   private String third;
   private static int tick;
   private static int tock = 1;
   private static long seed = 383960823354210212L;

   public StringTripleModel(String first, String second, String third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   // Decodes an obfuscated string literal; the first four characters are the key
   private static String decode(String encoded, int length) {
      char[] chars = (char[])(encoded != null?encoded.toCharArray():encoded);
      // The loop starts at position 4, so the key slots are never rewritten, and the returned
      // string leaves them out.
      synchronized(IntCipherDecoder.lock) {
         char[] buffer = IntCipherDecoder.prepare(seed, chars, length);
         IntCipherDecoder.position = 4;
         while(true) {
            int position = IntCipherDecoder.position;
            if(position >= buffer.length) {
               return new String(buffer, 4, buffer.length - 4);
            }

            // offset is the position counted after the key, so the first decoded character uses
            // offset 0 and its seed term is zero.
            position -= 4;
            IntCipherDecoder.offset = position;
            int current = IntCipherDecoder.position;
            // Example: position 6 XORs with key slot 6 % 4 = 2 and with 2 times seed, and the
            // result is cut to char width.
            buffer[current] = (char)(int)(buffer[current] ^ buffer[current % 4] ^ IntCipherDecoder.offset * seed);
            IntCipherDecoder.position++;
         }
      }
   }

   public final String second() {
      int current = StringTripleModel.tick;
      int step = current + 87;
      tock = step % 128;
      int parity = step % 2;
      String second = this.second;
      int nextStep = current + 35;
      tock = nextStep % 128;
      if((nextStep % 2 == 0?0:1) != 0) {
         return second;
      }

      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public final boolean equals(Object other) {
      int fallback = 25;
      // The same reference returns true at once. A null argument or another class returns false.
      if((this == other?81:25) != 81) {
         if((other != null?77:86) != 86) {
            Class otherClass = other.getClass();
            if((StringTripleModel.class != otherClass?93:fallback) != 93) {
               StringTripleModel model = (StringTripleModel)other;
               String first = this.first;
               // Each field is compared null-safely: two nulls count as equal and a single null
               // does not.
               if(first != null) {
                  if(!first.equals(model.first)) {
                     int step = tick + 121;
                     tock = step % 128;
                     int parity = step % 2;
                     return false;
                  }
               } else if(model.first != null) {
                  return false;
               }

               String second = this.second;
               if((second != null?0:1) != 1) {
                  int step = tick + 111;
                  tock = step % 128;
                  if((step % 2 == 0?16:82) != 82) {
                     second.equals(model.second);
                     try {
                        throw null;
                     } catch (Throwable e) {
                        throw e;
                     }
                  }

                  if(!second.equals(model.second)) {
                     return false;
                  }
               } else if(model.second != null) {
                  return false;
               }

               String third = this.third;
               // Once first and second agree, the result is the equality of third.
               if(third != null) {
                  int step = tock + 17;
                  tick = step % 128;
                  int parity = step % 2;
                  return third.equals(model.third);
               }

               if(model.third == null) {
                  int step = tock + 107;
                  tick = step % 128;
                  int parity = step % 2;
                  return true;
               }
            }
         }

         // Reached for null, a different class, or when this third is null but the other model's
         // third is not.
         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int step = tock + 115;
      tick = step % 128;
      if(step % 2 == 0) {
         String first = this.first;
         int thirdHash = 0;
         // Uses the 31-multiplier combine. Hashes 1, 2 and 3 for first, second and third give
         // (1*31+2)*31+3 = 1026, and a null field adds 0.
         int firstHash = ((first != null?39:26) != 39?0:first.hashCode()) * 31;
         String second = this.second;
         int partial = (firstHash + (second != null?second.hashCode():0)) * 31;
         String third = this.third;
         if((third != null?1:0) == 1) {
            int nextStep = tick + 39;
            tock = nextStep % 128;
            if((nextStep % 2 == 0?0:1) != 1) {
               thirdHash = third.hashCode();
               try {
                  int crash = 46 / 0;
               } catch (Throwable e) {
                  throw e;
               }
            } else {
               thirdHash = third.hashCode();
            }
         }

         return partial + thirdHash;
      }

      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public final void restore(Cursor cursor) {
      int step = tick + 13;
      tock = step % 128;
      int parity = step % 2;
      // Reads columns by index, so the query's projection must list first, second and third at
      // positions 0, 1 and 2.
      this.first = cursor.getString(0);
      this.second = cursor.getString(1);
      this.third = cursor.getString(2);
      int nextStep = tick + 27;
      tock = nextStep % 128;
      int nextParity = nextStep % 2;
   }

   @Override
   public final ContentValues toContentValues() {
      // A fresh ContentValues is built on each call, so callers can change it without affecting
      // this model.
      ContentValues values = new ContentValues();
      values.put(decode("", Gravity.getAbsoluteGravity(0, 0)).intern(), this.first);
      long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
      values.put(decode("", packedPosition < 0L?-1:packedPosition == 0L?0:1).intern(), this.second);
      float scrollFriction = ViewConfiguration.getScrollFriction();
      values.put(decode("", 1 - (scrollFriction > 0.0F?1:scrollFriction == 0.0F?0:-1)).intern(), this.third);
      int step = tock + 33;
      tick = step % 128;
      if((step % 2 == 0?1:0) == 1) {
         return values;
      }

      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Leaves all three fields null. Only restore sets them afterwards, since the class has no
    * setters.
    */
   public StringTripleModel() {
   }
}
