/*
 * Formats java.util.logging records as one line of fields joined by a separator: the raw millis, a
 * formatted date, the logger name, the thread id, the current thread's name and the level. The
 * message follows, then a decoded trailing string and, if the record has one, the thrown stack
 * trace. The package-private constructor stores a header and uses tabs, while the public one uses
 * spaces and leaves the header null. The date pattern and the fixed strings come from
 * decodeString, which takes a shared lock.
 */
package com.fenronor.jedai.core.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

public final class LogFormatter extends Formatter {

  // XOR key used by decodeString
  private static long stringKey = 7631678009502202898L;

  /**
   * The formatter and the date field are reused on every call. SimpleDateFormat and a Date that is
   * changed in place are not safe to share between threads, so format is synchronized.
   */
  private DateFormat dateFormat;
  private Date date;
  private String head;
  private char separator;

  LogFormatter(final String head) {
    dateFormat = new SimpleDateFormat(decodeString("",
      -16717295 - Color.rgb(0, 0, 0)).intern(), Locale.ENGLISH);
    separator = '\t';
    date = new Date();
    this.head = head;
  }

  public LogFormatter() {
    dateFormat = new SimpleDateFormat(decodeString("",
      59921 - Drawable.resolveOpacity(0, 0)).intern(), Locale.ENGLISH);
    separator = ' ';
    date = new Date();
  }

  // XORs each character with the position-scaled seed and the key
  private static String decodeString(final String encoded, final int seed) {
    // A null input stays null, and the later chars.length then throws a NullPointerException.
    char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
    // The seed and the index live in the shared XorDecoderState. The lock stops concurrent decodes
    // from overwriting each other's position.
    synchronized (XorDecoderState.lock) {
      XorDecoderState.seed = seed;
      char[] decoded = new char[chars.length];
      XorDecoderState.index = 0;
      while (true) {
        int index = XorDecoderState.index;
        if (index >= chars.length) {
          return new String(decoded);
        }
        // Multiplication binds before XOR, so each char is input ^ (seed * index) ^ key, computed
        // as a long and cut to 16 bits. At index 0 the seed term is 0, so only the key applies.
        decoded[index] = (char) (int) (chars[index] ^ XorDecoderState.seed * index ^ LogFormatter.stringKey);
        XorDecoderState.index++;
      }
    }
  }

  @Override
  public synchronized String format(final LogRecord record) {
    StringBuilder builder = new StringBuilder();
    builder.append(record.getMillis());
    builder.append(separator);

    // The same Date is set to the record's time rather than a new one being made for each record.
    date.setTime(record.getMillis());
    builder.append(dateFormat.format(date));
    builder.append(separator);

    builder.append(record.getLoggerName());
    builder.append(separator);
    builder.append(record.getThreadID());
    builder.append(separator);
    builder.append(Thread.currentThread().getName());
    builder.append(separator);
    builder.append(record.getLevel().getLocalizedName());
    builder.append(separator);

    // Runs before formatMessage, because formatMessage reads the record's message. The caller's
    // LogRecord keeps the rewritten message after this call.
    replaceMessageTokens(record);
    String message = formatMessage(record);
    builder.append(message);

    builder.append(decodeString("", Color.red(0) + 17189).intern());

    // The stack trace is printed into a StringWriter. If that fails, the error goes to Android's
    // log and the line is returned without the trace.
    if (record.getThrown() != null) {
      try {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        record.getThrown().printStackTrace(pw);
        pw.close();
        builder.append(sw.toString());
      } catch (Exception ex) {
        Log.e(decodeString("", 39359 - Color.red(0)).intern(),
          decodeString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 59441).intern(), ex);
      }
    }

    return builder.toString();
  }

  private static void replaceMessageTokens(final LogRecord record) {
    final String message = record.getMessage();
    // Only messages with at least one parameter are rewritten, and the others reach formatMessage
    // unchanged.
    if (message != null && record.getParameters() != null && record.getParameters().length != 0) {
      // The sign of this result, -1, 0 or 1, is subtracted from the seed of the first decoded
      // string.
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      record.setMessage(message.replace(decodeString("",
        38737 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(),
        decodeString("", (ViewConfiguration.getTouchSlop() >> 8) + 9923).intern()));
    }
  }

  @Override
  public String getHead(final Handler h) {
    // Null for formatters built with the public constructor.
    return head;
  }
}
