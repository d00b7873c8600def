/*
 * Sensor subscription that passes its SensorManager, AltitudeSensor and Handler straight to
 * SensorSubscription and adds only a name. getName() builds that name through decode(). decode()
 * maps a string, a char array or an int array through a static table while holding a shared lock.
 * rethrow() passes any failure on unchecked.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.SensorManager;
import android.os.Handler;

public final class SensorHandlerListener extends SensorSubscription {
  // Counter set by the parity check in name().
  private static int flowCounter;

  private static boolean fromChars = true;

  private static int offset = 54;

  private static int flowSeed = 1;

  private static char[] table = {};

  /**
   * decode() checks this flag before fromChars, and both start true, so the byte branch is the one
   * taken.
   */
  private static boolean fromBytes = true;

  public SensorHandlerListener(SensorManager sensorManager, AltitudeSensor registry,
      Handler handler) {
    super(sensorManager, registry, handler);
  }

  // Maps the input back to front through the lookup table.
  private static String decode(String encodedBytes, String encodedChars, int[] encodedCodes, int shift) {
    try {
      char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
      // ISO-8859-1 turns each char up to 255 into one byte, and Java bytes are signed, so values
      // above 127 are negative before the shift is added.
      byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("ISO-8859-1") : null;
      String result;
      // TableDecoderState.index and length are static and shared, so the lock keeps concurrent
      // decodes from overwriting each other's loop position.
      synchronized (TableDecoderState.lock) {
        char[] table = SensorHandlerListener.table;
        int offset = SensorHandlerListener.offset;
        if (fromBytes) {
          char[] decoded = new char[TableDecoderState.length = bytes.length];
          TableDecoderState.index = 0;
          while (TableDecoderState.index < TableDecoderState.length) {
            int index = TableDecoderState.index;
            // Output position i reads input position length-1-i, so with three bytes, position 0
            // reads byte 2.
            decoded[index] = (char) (table[bytes[TableDecoderState.length - 1 - index] + shift] - offset);
            TableDecoderState.index = index + 1;
          }
          return new String(decoded);
        }
        if (fromChars) {
          char[] decoded = new char[TableDecoderState.length = chars.length];
          TableDecoderState.index = 0;
          while (TableDecoderState.index < TableDecoderState.length) {
            int index = TableDecoderState.index;
            decoded[index] = (char) (table[chars[TableDecoderState.length - 1 - index] - shift] - offset);
            TableDecoderState.index = index + 1;
          }
          return new String(decoded);
        }
        char[] decoded = new char[TableDecoderState.length = encodedCodes.length];
        TableDecoderState.index = 0;
        while (TableDecoderState.index < TableDecoderState.length) {
          int index = TableDecoderState.index;
          decoded[index] = (char) (table[encodedCodes[TableDecoderState.length - 1 - index] - shift] - offset);
          TableDecoderState.index = index + 1;
        }
        result = new String(decoded);
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public String getName() {
    int step = flowSeed + 49;
    flowCounter = step % 128;
    long cpuTime = android.os.Process.getElapsedCpuTime();
    // The shift is 128 minus the sign of the elapsed CPU time: 127 when it is positive, 128 when
    // it is zero, 129 when it is negative.
    String name = decode("", null, null, 128 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)).intern();
    // With flowSeed at 1, step is 6 and flowCounter becomes 6. That value is even, so the name is
    // returned below.
    step = flowSeed + 5;
    flowCounter = step % 128;
    if (step % 2 == 0) {
      return name;
    }
    // An odd counter ends in an ArithmeticException.
    int quotient = 44 / 0;
    return name;
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
