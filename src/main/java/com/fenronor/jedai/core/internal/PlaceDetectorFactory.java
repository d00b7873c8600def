/*
 * Picks a place detector by the concrete class of its config. Every detector gets the same cache
 * path under the app's cache directory. Any other config type, or null, ends in an exception whose
 * message is built partly by decodeString from the class's character table.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.geofence.placedetector.BasePlaceDetectorConfig;
import com.fenronor.jedai.common.geofence.placedetector.GenericPlaceDetectorConfig;
import com.fenronor.jedai.common.geofence.placedetector.PersonalPlaceDetectorConfig;

public final class PlaceDetectorFactory {

  // Encoded character table read by decodeString
  private static char[] encodedChars = {};

  /**
   * Built once for each factory and passed to every detector it creates. It is the cache directory
   * followed by /jedai/places.
   */
  private final String cachePath;

  public PlaceDetectorFactory(final Context context) {
    cachePath = new StringBuilder()
        .append(context.getCacheDir())
        .append("/jedai")
        .append("/places")
        .toString();
  }

  // Rebuilds an encoded string from the character table: offset, length, shift and rotation
  // come from params, the mask bits and the reverse flag select the further steps.
  private static String decodeString(final int[] params, final String mask, final boolean reverse) {
    // Any exception from here on, including a checked one from getBytes, leaves through
    // sneakyThrow without being wrapped.
    try {
      byte[] bits = (byte[]) (mask != null ? mask.getBytes("") : mask);
      String result;
      // The index in the shared StringDecoderState is guarded by this lock.
      synchronized (StringDecoderState.lock) {
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = PlaceDetectorFactory.encodedChars;
        char[] chars = new char[length];
        // Copies length chars starting at offset. A range outside the table makes arraycopy throw.
        System.arraycopy(table, offset, chars, 0, length);
        if (bits != null) {
          char[] buffer = new char[length];
          StringDecoderState.index = 0;
          char previous = '\0';
          while (true) {
            int index = StringDecoderState.index;
            if (index >= length) {
              break;
            }
            // Mask step: each char becomes twice the stored char, plus one when its mask byte is
            // 1, minus the previous output char. For example, stored 50 with bit 1 and previous 40
            // gives 100 + 1 - 40 = 61. The mask needs at least length bytes.
            if (bits[index] == 1) {
              buffer[index] = (char) ((chars[index] << 1) + 1 - previous);
            } else {
              buffer[index] = (char) ((chars[index] << 1) - previous);
            }
            previous = buffer[index];
            index++;
            StringDecoderState.index = index;
          }
          chars = buffer;
        }
        if (rotation > 0) {
          char[] buffer = new char[length];
          System.arraycopy(chars, 0, buffer, 0, length);
          // Moves the first rotation chars to the end. With length 5 and rotation 2, abcde becomes
          // cdeab. A rotation larger than length makes split negative, and arraycopy then throws.
          int split = length - rotation;
          System.arraycopy(buffer, 0, chars, split, rotation);
          System.arraycopy(buffer, rotation, chars, 0, split);
        }
        // Reversal runs after rotation, so the order of steps matters: abcde rotated by 2 and then
        // reversed gives baedc.
        if (reverse) {
          char[] buffer = new char[length];
          StringDecoderState.index = 0;
          while (true) {
            int index = StringDecoderState.index;
            if (index >= length) {
              break;
            }
            buffer[index] = chars[length - index - 1];
            index++;
            StringDecoderState.index = index;
          }
          chars = buffer;
        }
        // Subtracts the shift from every char, wrapping within 16 bits. For example, 'e' with
        // shift 4 becomes 'a'.
        if (shift > 0) {
          StringDecoderState.index = 0;
          while (true) {
            int index = StringDecoderState.index;
            if (index >= length) {
              break;
            }
            chars[index] -= params[2];
            index++;
            StringDecoderState.index = index;
          }
        }
        result = new String(chars);
      }
      return result;
    } catch (Throwable thrown) {
      // sneakyThrow always throws itself. The throw keyword only satisfies the compiler's check
      // that the method does not fall through.
      throw sneakyThrow(thrown);
    }
  }

  public final PlaceDetector createDetector(final BasePlaceDetectorConfig baseConfig) {
    final PlaceDetector placeDetector;
    // The generic config type is tested before the personal one.
    if (baseConfig instanceof GenericPlaceDetectorConfig) {
      placeDetector = new GenericPlaceDetector((GenericPlaceDetectorConfig) baseConfig, cachePath);
    } else if (baseConfig instanceof PersonalPlaceDetectorConfig) {
      placeDetector = new PersonalPlaceDetector((PersonalPlaceDetectorConfig) baseConfig,
        cachePath);
    } else {
      throw new IllegalStateException(decodeString(new int[]{}, "", true).intern()
        + baseConfig.getClass().getSimpleName());
    }
    return placeDetector;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
