/*
 * Holds eight immutable values, six Ints and two Doubles, and exposes them through getters that
 * each advance two counters kept in the companion object and shared by every instance. Most
 * getters return their field only when the sum of a counter and a constant has the required
 * parity, and otherwise end in a thrown exception. So the outcome of a call depends on which
 * getters, equals, hashCode or toString ran before it. equals and hashCode cover all eight fields,
 * and toString joins them with labels produced by the companion's table decoder.
 */
package com.fenronor.jedai.core.internal

import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * Each constructor value is a private val, so an instance never changes after construction; only
 * the shared counters move.
 */
internal class TransitionBroadcastReceiver(
    private val first: Int,
    private val second: Int,
    private val third: Int,
    private val fourth: Int,
    private val fifth: Double,
    private val sixth: Int,
    private val seventh: Double,
    private val eighth: Int
) {
  // Returns the value when the counter step is even, throws otherwise.
  public fun getFifth(): Double {
    val counter = flowCounter
    // flowState receives the sum before the parity test, so a call that throws still advances it;
    // counter + 3 is even only when flowCounter is odd.
    val step = counter + 3
    flowState = step % 128
    if (step % 2 == 0) {
      val value = fifth
      val next = counter + 81
      flowState = next % 128
      return value
    }
    try {
      throw NullPointerException()
    } catch (e: Throwable) {
      throw e
    }
  }

  public fun getEighth(): Int {
    // Starting from flowState 1, step is 26 and flowCounter becomes 26; next is 47, which is odd,
    // so eighth is returned and flowState becomes 47.
    val step = flowState + 25
    val counter = step % 128
    flowCounter = counter
    val value = eighth
    val next = counter + 21
    flowState = next % 128
    if (next % 2 != 0) {
      return value
    }
    // An even step ends in an ArithmeticException.
    try {
      val trap = 27 / 0
      return value
    } catch (e: Throwable) {
      throw e
    }
  }

  public fun getFirst(): Int {
    // An odd flowState gives an even step: with flowState 1 the step is 18, so first is returned
    // and flowCounter becomes 18.
    val step = flowState + 17
    flowCounter = step % 128
    if (step % 2 == 0) {
      return first
    }
    try {
      throw NullPointerException()
    } catch (e: Throwable) {
      throw e
    }
  }

  public fun getSixth(): Int {
    val state = flowState
    // flowCounter is written twice and keeps the second value, state + 19 modulo 128; that same
    // sum decides the branch, so an odd flowState returns sixth (1 + 19 = 20).
    val step = state + 45
    flowCounter = step % 128
    val value = sixth
    val next = state + 19
    flowCounter = next % 128
    if (next % 2 == 0) {
      return value
    }
    try {
      throw NullPointerException()
    } catch (e: Throwable) {
      throw e
    }
  }

  public fun getThird(): Int {
    // There is no branch here: third is returned on every call, and flowState ends at (flowCounter
    // + 87) % 128.
    val counter = flowCounter
    val step = counter + 5
    flowState = step % 128
    val value = third
    val next = counter + 87
    flowState = next % 128
    return value
  }

  public fun getSeventh(): Double {
    // Two parity tests apply. With flowCounter 0, step is 79, which is odd, so the first test
    // passes; state becomes 79 + 95 = 174 and flowCounter becomes 174 % 128 = 46. 174 is even, so
    // seventh is returned.
    val step = flowCounter + 79
    var state = step % 128
    flowState = state
    if (step % 2 != 0) {
      val value = seventh
      state += 95
      flowCounter = state % 128
      if (state % 2 != 0) {
        // An odd step ends in an ArithmeticException.
        try {
          val trap = 99 / 0
          return value
        } catch (e: Throwable) {
          throw e
        }
      }
      return value
    }
    try {
      throw NullPointerException()
    } catch (e: Throwable) {
      throw e
    }
  }

  public fun getFourth(): Int {
    // An odd flowState is needed; with flowState 1 the step is 94, which is even, so fourth is
    // returned.
    val step = flowState + 93
    flowCounter = step % 128
    if (step % 2 == 0) {
      return fourth
    }
    try {
      throw NullPointerException()
    } catch (e: Throwable) {
      throw e
    }
  }

  public override fun equals(other: Any?): Boolean {
    // Fields are compared in declaration order and the first mismatch returns false; the counter
    // updates on some false paths leave the result unchanged.
    if (this === other) {
      return true
    }
    if (other !is TransitionBroadcastReceiver) {
      val step = flowCounter + 103
      flowState = step % 128
      return false
    }
    if (first != other.first) {
      return false
    }
    if (second != other.second) {
      val step = flowCounter + 65
      flowState = step % 128
      return false
    }
    if (third == other.third) {
      if (fourth != other.fourth) {
        return false
      }
      // Boxed comparison, as Double.equals
      if ((fifth as Any) == (other.fifth as Any)) {
        if (sixth != other.sixth) {
          return false
        }
        // seventh uses primitive Double comparison, unlike fifth: here NaN differs from NaN and
        // 0.0 equals -0.0, while Double.equals treats both cases the other way round.
        if (seventh != other.seventh) {
          val step = flowCounter + 69
          flowState = step % 128
          return false
        }
        if (eighth == other.eighth) {
          return true
        }
        val step = flowCounter + 89
        flowState = step % 128
        return false
      }
      val step = flowCounter + 23
      flowState = step % 128
    }
    return false
  }

  public override fun hashCode(): Int {
    val step = flowState + 47
    flowCounter = step % 128
    // Folds the fields in declaration order with multiplier 31, passing the Doubles through
    // Double.hashCode; Int overflow wraps without error.
    val hash = ((((((first * 31 + second) * 31 + third) * 31 + fourth) * 31
        + fifth.hashCode()) * 31 + sixth) * 31 + seventh.hashCode()) * 31 + eighth
    // The branch depends on (flowState + 47) % 128 + 125; with flowState 1 that is 48 + 125 = 173,
    // which is odd, so the hash is returned.
    val next = flowCounter + 125
    flowState = next % 128
    if (next % 2 == 0) {
      try {
        val trap = 48 / 0
        return hash
      } catch (e: Throwable) {
        throw e
      }
    }
    return hash
  }

  public override fun toString(): String {
    // Each label comes from decode with a shift built from platform calls; the fields sit between
    // the labels in declaration order, and a ')' closes the text.
    val text = StringBuilder()
      .append(decode("", null, null, TextUtils.indexOf("", '0', 0) + 128).intern())
      .append(first)
      .append(decode("", null, null, (ViewConfiguration.getJumpTapTimeout() shr 16) + 127).intern())
      .append(second)
      .append(decode("", null, null, (ViewConfiguration.getScrollDefaultDelay() shr 16) + 127).intern())
      .append(third)
      .append(decode("", null, null, 127 - (ViewConfiguration.getWindowTouchSlop() shr 8)).intern())
      .append(fourth)
      .append(decode("", null, null, 127 - TextUtils.indexOf("", "", 0, 0)).intern())
      .append(fifth)
      .append(decode("", null, null, 126 - MotionEvent.axisFromString("")).intern())
      .append(sixth)
      .append(decode("", null, null, 127 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).intern())
      .append(seventh)
      .append(decode("", null, null, TextUtils.indexOf("", '0', 0) + 128).intern())
      .append(eighth)
      .append(')')
      .toString()
    // The counter update comes after the text is built, so a toString call shifts the parity that
    // later getters see.
    val step = flowCounter + 111
    flowState = step % 128
    return text
  }

  private companion object {
    /**
     * Subtracted from every table entry that decode reads.
     */
    private var decodeOffset = 189
    /**
     * flowCounter and flowState live in the companion, so all instances and threads read and write
     * the same pair, with no lock around them.
     */
    private var flowCounter = 0
    /**
     * decodeFromBytes is tested before decodeFromChars, so while both are true decode takes the
     * byte path.
     */
    private var decodeFromChars = true
    private var flowState = 1
    private var decodeTable = charArrayOf()
    private var decodeFromBytes = true

    // Maps each source value, read back to front, through the lookup table.
    private fun decode(encoded: String?, encodedChars: String?, codes: IntArray?, shift: Int): String {
      // Chars and bytes are prepared outside the lock; the loop counters are fields of
      // ProtocolSettings, and the synchronized block keeps concurrent decodes from sharing them.
      val chars = encodedChars?.toCharArray()
      val bytes = encoded?.let { (it as java.lang.String).getBytes("") }
      return synchronized(ProtocolSettings.lock) {
        val table = decodeTable
        val tableOffset = decodeOffset
        if (decodeFromBytes) {
          ProtocolSettings.length = bytes!!.size
          val result = CharArray(ProtocolSettings.length)
          ProtocolSettings.index = 0
          while (ProtocolSettings.index < ProtocolSettings.length) {
            val position = ProtocolSettings.index
            val last = ProtocolSettings.length - 1
            val current = ProtocolSettings.index
            // As an example of the reversal, for a three-element source result[0] reads element 2
            // and result[2] reads element 0; the byte path adds shift to the table index, while
            // the other two paths subtract it.
            result[position] = table[bytes[last - current] + shift] - tableOffset
            ProtocolSettings.index = current + 1
          }
          return String(result)
        }
        if (decodeFromChars) {
          ProtocolSettings.length = chars!!.size
          val result = CharArray(ProtocolSettings.length)
          ProtocolSettings.index = 0
          while (ProtocolSettings.index < ProtocolSettings.length) {
            val position = ProtocolSettings.index
            val last = ProtocolSettings.length - 1
            val current = ProtocolSettings.index
            result[position] = table[chars[last - current].code - shift] - tableOffset
            ProtocolSettings.index = current + 1
          }
          return String(result)
        }
        // Reached only when both flags are false, and then codes must be non-null or the !!
        // throws.
        ProtocolSettings.length = codes!!.size
        val result = CharArray(ProtocolSettings.length)
        ProtocolSettings.index = 0
        while (ProtocolSettings.index < ProtocolSettings.length) {
          val position = ProtocolSettings.index
          val last = ProtocolSettings.length - 1
          val current = ProtocolSettings.index
          result[position] = table[codes[last - current] - shift] - tableOffset
          ProtocolSettings.index = current + 1
        }
        String(result)
      }
    }
  }
}
