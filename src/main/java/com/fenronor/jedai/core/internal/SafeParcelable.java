/*
 * Holds a key string and a long as one database row. restore fills both fields from a cursor, and
 * toContentValues writes them back under column names built at runtime by transform. equals and
 * hashCode compare both fields. The instance methods also advance two shared static counters,
 * stateA and stateB.
 */
package com.fenronor.jedai.core.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

/**
 * DB entity
 */
public final class SafeParcelable implements com.fenronor.jedai.core.common.DataModel {
  /**
   * Read from cursor column 0. It may be null; equals and hashCode treat a null key as a valid
   * value.
   */
  private String key;

  /**
   * Read from cursor column 1 and compared by exact value in equals.
   */
  private long time;

  public final String getKey() {
    // Each counter update keeps the values in 0..127 through % 128. For example, stateA 1 gives
    // stateB 120.
    int i = stateA + 119;
    stateB = i % 128;
    int i2 = i % 2;
    String str = this.key;
    int i3 = stateB + 75;
    stateA = i3 % 128;
    if (!(i3 % 2 == 0)) {
      return str;
    }
    try {
      int i4 = 58 / 0;
      return str;
    } catch (Throwable th) {
      throw th;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      int i = stateA + 97;
      stateB = i % 128;
      return i % 2 == 0;
    }
    if (obj != null) {
      int i4 = stateB + 87;
      stateA = i4 % 128;
      int i5 = i4 % 2;
      if (SafeParcelable.class == obj.getClass()) {
        SafeParcelable other = (SafeParcelable) obj;
        // The long is compared first, so the string comparison is only reached when the long
        // values match.
        if (this.time != other.time) {
          int i7 = stateB + 53;
          stateA = i7 % 128;
          int i8 = i7 % 2;
          return false;
        }
        String str = this.key;
        if (str != null) {
          int i9 = stateB + 121;
          stateA = i9 % 128;
          String otherKey = other.key;
          if (i9 % 2 != 0) {
            return str.equals(otherKey);
          }
          str.equals(otherKey);
          try {
            throw null;
          } catch (Throwable th) {
            throw th;
          }
        }
        // A null key equals only another null key.
        return other.key == null;
      }
    }
    int i2 = stateA + 71;
    stateB = i2 % 128;
    int i3 = i2 % 2;
    return false;
  }

  @Override
  public final int hashCode() {
    int i;
    int i2 = stateB + 51;
    stateA = i2 % 128;
    if (i2 % 2 != 0) {
      String str = this.key;
      if (!(str != null)) {
        i = 0;
      } else {
        int i3 = stateB + 29;
        stateA = i3 % 128;
        if (i3 % 2 == 0) {
          str.hashCode();
          throw null;
        }
        i = str.hashCode();
      }
      // The long is folded to an int by XORing its high and low halves. For example, time
      // 0x100000002 folds to 1 ^ 2 = 3. A null key contributes 0 before the multiply by 31.
      return (31 * i) + ((int) (this.time ^ (this.time >>> 32)));
    }
    throw null;
  }

  @Override
  public final void restore(Cursor cursor) {
    int i = stateA + 81;
    stateB = i % 128;
    int i2 = i % 2;
    // Columns are read by position, so the query that produced the cursor must select the key
    // first and the long second.
    this.key = cursor.getString(0);
    this.time = cursor.getLong(1);
    int i3 = stateB + 89;
    stateA = i3 % 128;
    if (!(i3 % 2 == 0)) {
      return;
    }
    try {
      int i4 = 60 / 0;
    } catch (Throwable th) {
      throw th;
    }
  }

  @Override
  public final ContentValues toContentValues() {
    ContentValues contentValues = new ContentValues();
    float maxVolume = AudioTrack.getMaxVolume();
    int c = (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 124;
    int c2 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
    float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
    // Column names come from transform and are interned, so equal names share one String instance.
    // The long is boxed as Long for ContentValues.
    contentValues.put(transform(false, "", c, c2, (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 3).intern(), this.key);
    contentValues.put(transform(false, "", 130 - android.os.Process.getGidForName(""), TextUtils.getTrimmedLength("") + 1, 9 - (android.os.Process.myPid() >> 22)).intern(), Long.valueOf(this.time));
    int i = stateA + 17;
    stateB = i % 128;
    int i2 = i % 2;
    return contentValues;
  }

  public SafeParcelable() {
  }

  public SafeParcelable(String str, long j) {
    this.key = str;
    this.time = j;
  }

  /**
   * shiftKey is subtracted from every character in transform. stateA and stateB start at 1 and 0
   * and only ever receive values taken % 128.
   */
  private static int shiftKey = 26;
  private static int stateA = 1;
  private static int stateB = 0;

  // Shifts each char, rotates the result left by the given amount and optionally reverses it.
  private static String transform(boolean reverse, String str, int charShift, int rotation, int length) {
    char[] charArray;
    if (str != null) {
      charArray = str.toCharArray();
    } else {
      charArray = null;
    }
    // All of the work holds DecoderState.lock because index, current and offset are static fields
    // shared by every caller. Without the lock, concurrent calls would overwrite each other's loop
    // position.
    synchronized (DecoderState.lock) {
      char[] chars = new char[length];
      DecoderState.index = 0;
      while (DecoderState.index < length) {
        DecoderState.current = charArray[DecoderState.index];
        // The net change per character is charShift minus shiftKey. For example, charShift 30
        // against shiftKey 26 adds 4, turning 'a' into 'e'.
        chars[DecoderState.index] = (char) (DecoderState.current + charShift);
        chars[DecoderState.index] = (char) (chars[DecoderState.index] - shiftKey);
        DecoderState.index++;
      }
      if (rotation > 0) {
        DecoderState.offset = rotation;
        // Left rotation by offset: with length 5 and rotation 2, 'abcde' becomes 'cdeab'. rotation
        // must not exceed length.
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - DecoderState.offset, DecoderState.offset);
        System.arraycopy(copy, DecoderState.offset, chars, 0, length - DecoderState.offset);
      }
      if (!reverse) {
        return new String(chars);
      }
      // Reversal runs after rotation, so 'cdeab' would come out as 'baedc'.
      char[] reversed = new char[length];
      DecoderState.index = 0;
      while (DecoderState.index < length) {
        reversed[DecoderState.index] = chars[(length - DecoderState.index) - 1];
        DecoderState.index++;
      }
      return new String(reversed);
    }
  }
}
