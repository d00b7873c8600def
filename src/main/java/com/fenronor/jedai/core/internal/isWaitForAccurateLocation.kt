/*
 * Groups three singleton decoders, each a Function0 whose invoke returns a String built from char
 * arrays by arithmetic steps. Decoder1 runs a four-slot multiply-and-carry loop and XORs each
 * per-position value with the input and three key fields. Decoder2 and Decoder3 copy a slice of
 * keyChars, then apply a running doubling transform, a left rotation, a reversal and a
 * subtraction. Each decoder updates its own counter fields around every call. Every decode loop
 * keeps its index in a shared object, ProtocolState or CipherConstants, so each loop runs inside a
 * synchronized block on that object's lock. Results are interned before they are returned.
 */
package com.fenronor.jedai.core.internal

import android.media.AudioTrack
import android.text.TextUtils

object isWaitForAccurateLocation {

  /**
   * Decoders for encrypted string values.
   * Each decoder yields its string when invoked.
   *
   * Decoder1: XOR-based decoding
   * Decoder2: Byte-array-based decoding with block shift, reverse and key subtraction
   * Decoder3: Same steps as Decoder2, without source bytes
   */

  object Decoder1 : Function0<Any> {
    /**
     * Starts at 1. init reads it once to seed state, and decodeValue and invoke later overwrite it
     * with values reduced modulo 128, so it stays within 0..127.
     */
    private var counter = 1

    /**
     * keyInt, keyChar and keyLong are XORed into every output char in decode. Their values are
     * assigned in init, so the declarations carry no initializers.
     */
    private var keyInt: Int

    private var keyChar: Char

    private var keyLong: Long

    /**
     * Set only in init, to (1 + 85) % 128 = 86. Nothing else assigns it, so every branch choice
     * below that depends on state is fixed by this value.
     */
    private var state: Int

    // Initialize keys once at creation
    init {
      keyInt = 0
      keyChar = '┖'
      keyLong = 0L
      state = (counter + 85) % 128
    }

    // Picks the decoder arguments and returns the interned result
    private fun decodeValue(): String {
      // With state at 86, next is 109, which is odd, so the else branch picks the decoder
      // arguments.
      val next = state + 23
      counter = next % 128
      val lengthOffset: Int
      val termCode: Int
      if (next % 2 == 0) {
        val maxVolume = AudioTrack.getMaxVolume()
        lengthOffset = (if (maxVolume > 2.0f) 1 else if (maxVolume == 2.0f) 0 else -1) - 1
        termCode = 6822 / TextUtils.lastIndexOf("", '+', 0)
      } else {
        val maxVolume = AudioTrack.getMaxVolume()
        // Maps the sign of AudioTrack.getMaxVolume() to 1, 0 or -1 and subtracts 1. A positive
        // maximum such as 1.0f gives 0, zero gives -1 and a negative value gives -2. The result is
        // added to encodedData1[2] in decode.
        lengthOffset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1
        termCode = TextUtils.lastIndexOf("", '0', 0) + 12564
      }
      // Interning returns the pooled String instance, so repeated calls that produce equal text
      // share one object.
      val result = decode("",
        "",
        "", lengthOffset, termCode.toChar()).intern()
      // Rewrites counter from the fixed state after decoding, giving (86 + 11) % 128 = 97.
      counter = (state + 11) % 128
      return result
    }

    // Decoder with synchronized shared state
    private fun decode(urlParts: String, prefix: String, intermediate: String, lengthOffset: Int, termCode: Char): String {
      // Phase 1: Convert inputs to CharArrays
      val keyParts = intermediate.toCharArray()
      // prefix holds the chars to unmask and sets the output length. intermediate and urlParts are
      // the four-slot working arrays and need at least four chars each, because the loop indexes
      // slots 0 to 3.
      val inputData = prefix.toCharArray()
      val encodedData = urlParts.toCharArray()
      // ProtocolState.index and ProtocolState.lastValue are shared fields. iterator's companion
      // decode locks the same object, so the lock stops one caller from resetting the index in the
      // middle of another caller's loop.
      synchronized(ProtocolState.lock) {

        // Phase 2: Clone for mutation
          val keyParts1 = keyParts.clone()
          // The loop overwrites slots in both working arrays, so it works on clones and leaves the
          // arrays from toCharArray unchanged.
          val encodedData1 = encodedData.clone()

        // Phase 3: Apply obfuscation transforms (XOR and shift)
        keyParts1[0] = (keyParts1[0].code xor termCode.code).toChar()
        // Int.toChar keeps only the low 16 bits, so a negative shift wraps to a high char code
        // instead of throwing.
        encodedData1[2] = (encodedData1[2].code + lengthOffset).toChar()

        // Phase 4: Decryption loop
        val output = CharArray(inputData.size)

        ProtocolState.index = 0
        // Main decryption loop - uses stateful transformations (synchronized)
        while (ProtocolState.index < output.size) {

            // The slots rotate with the index. At i = 0 the loop reads encoded slot 2 and writes
            // slot 3. At i = 1 it reads 3 and writes 0, at i = 2 it reads 0 and writes 1, and at i
            // = 3 it reads 1 and writes 2. The pattern then repeats.
            val encodedDataIndex = (ProtocolState.index + 2) % 4
            val decodedDataIndex = (ProtocolState.index + 3) % 4
            // lastValue is the remainder of key * 32718 + encoded divided by 65535. For example,
            // key 3 and encoded 10 give 98164, whose remainder is 32629.
            ProtocolState.lastValue = ((
                keyParts1[ProtocolState.index % 4].code * 32718 +
                    encodedData1[encodedDataIndex].code
              ) % 65535).toChar()
            // The quotient of a similar sum, taken with the key in the slot being written, becomes
            // the next encoded value, so it carries into later positions. A sum of 98164 would
            // store 1.
            encodedData1[decodedDataIndex] = (keyParts1[decodedDataIndex].code * 32718 + encodedData1[encodedDataIndex].code).div(65535).toChar()
            // Writing lastValue back into the key array makes every later position depend on all
            // earlier ones, so positions must be processed in order.
            keyParts1[decodedDataIndex] = ProtocolState.lastValue

            // Each output char is lastValue XOR the input char XOR the three key fields. The XOR
            // is computed in Long and cut back to a 16-bit char.
            output[ProtocolState.index] = (ProtocolState.lastValue.code.toLong() xor inputData[ProtocolState.index].code.toLong() xor keyLong xor keyInt.toLong() xor keyChar.code.toLong()).toInt().toChar()
          ProtocolState.index++
        }

        return String(output)
      }
    }

    /**
     * With state at 86, next is 107, which is odd, so the else branch returns decodeValue's
     * interned String as it is.
     */
    override fun invoke(): Any {
      val next = state + 21
      counter = next % 128
      val result: String
      if (next % 2 == 0) {
        result = decodeValue()
        71 / 0
      } else {
        result = decodeValue()
      }
      return result
    }

  }

  object Decoder2 : Function0<Any> {
    private var state = 0
    private var nextState = 1

    /**
     * lateinit, so initKeys must assign it before decode reads it. init calls initKeys first; a
     * read before that point throws UninitializedPropertyAccessException.
     */
    private lateinit var keyChars: CharArray

    init {
      initKeys()
      // Property initializers run before init, so state is 0 here. next is 89, nextState becomes
      // 89, and because 89 is odd, construction completes.
      val next = state + 89
      nextState = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
    }

    // Initialize keys once at creation
    private fun initKeys() {
      keyChars = charArrayOf()

    }

    /**
     * Decode method that uses encryption keys and block-shift operation.
     */
    private fun decode(input: IntArray, text: String, reverse: Boolean): String {
      // sizes holds [offset into keyChars, length, amount to subtract, rotation]. sourceBytes
      // needs at least sizes[1] bytes, because the transform reads one byte per char.
      val sizes = input
      val data = text
      val sourceBytes = data.toByteArray(charset(""))
      synchronized(CipherConstants.lock) {

          val decodedSize = sizes[0]
          val dataSize = sizes[1]

          val keySize = sizes[2]
          val blockShift = sizes[3]

          val charBuffer = CharArray(dataSize)

          // Copies keyChars[offset until offset + length] into the buffer, so offset + length must
          // not exceed keyChars.size.
          keyChars.copyInto(
            destination = charBuffer,
            destinationOffset = 0,
            startIndex = decodedSize,
            endIndex = decodedSize + dataSize
          )

          val transformBuffer: CharArray
          run {
            transformBuffer = charBuffer
            val temp = CharArray(transformBuffer.size)
            CipherConstants.index = 0
            var prevChar = 0.toChar()
            // Each char becomes twice its value minus the previous result, plus 1 where the
            // matching source byte is 1. For example, chars 5 and 7 with bytes 0 and 1 give 10,
            // then 1 + 14 - 10 = 5.
            while (CipherConstants.index < transformBuffer.size) {
              val currChar = if (sourceBytes[CipherConstants.index] == 1.toByte()) {
                (1 + (2 * transformBuffer[CipherConstants.index].code) - prevChar.code).toChar()
              } else {
                ((2 * transformBuffer[CipherConstants.index].code) - prevChar.code).toChar()
              }
              temp[CipherConstants.index] = currChar
              prevChar = temp[CipherConstants.index]
              CipherConstants.index++
            }

            temp.copyInto(charBuffer, 0, 0, temp.size)
          }

          // Rotates left by blockShift: with length 5 and shift 2, abcde becomes cdeab. blockShift
          // must not exceed dataSize.
          if(blockShift > 0) {
            val temp = CharArray(charBuffer.size)

            charBuffer.copyInto( temp, 0, 0, charBuffer.size)

            temp.copyInto(
              destination = charBuffer,
              destinationOffset = dataSize - blockShift,
              startIndex = 0,
              endIndex = blockShift
            )

            temp.copyInto(
              destination = charBuffer,
              destinationOffset = 0,
              startIndex = blockShift,
              endIndex = blockShift + (dataSize - blockShift)
            )
          }

          // Reverses the buffer through a copy. decodeWithKeys passes true on both of its paths.
          if(reverse) {
            val message = charBuffer
            val reversed = CharArray(message.size)
            CipherConstants.index = 0
            while (CipherConstants.index < message.size) {
              reversed[CipherConstants.index] = message[message.size - CipherConstants.index - 1]
              CipherConstants.index++
            }
            reversed.copyInto(charBuffer)
          }

          // keySize and input[2] are the same array element, so the check and the subtracted
          // amount always match. Each char is lowered by that amount and wraps within 16 bits.
          if (keySize > 0) {
            CipherConstants.index = 0
            while (CipherConstants.index < charBuffer.size) {
              charBuffer[CipherConstants.index] =
                (charBuffer[CipherConstants.index].code - input[2]).toChar()
              CipherConstants.index++
            }
          }


          return charBuffer.concatToString()
      }
    }

    /**
     * Both branches make the same call, so the parity of next only affects the value stored in
     * state.
     */
    private fun decodeWithKeys(): String {
      val next = nextState + 43
      state = next % 128
      val sizes = intArrayOf()
      val data = ""
      return (if (next % 2 == 0) {
        decode(sizes, data, true)
      } else {
        decode(sizes, data, true)
      }).intern()
    }

    override fun invoke(): Any {
      // On the first call state is 0, so nextState becomes 45. decodeWithKeys then sets state to
      // (45 + 43) % 128 = 88, and nextState ends at (88 + 31) % 128 = 119.
      nextState = (state + 45) % 128
      val result = decodeWithKeys()
      nextState = (state + 31) % 128
      return result
    }

  }

  object Decoder3 : Function0<Any> {
    private var counter = 1
    private var state = 0

    // Initialize keys once at creation
    private lateinit var keyChars: CharArray

    init {
      initKeys()
      // counter starts at 1 and is never reassigned, so next is 22 and state is 22. Because 22 is
      // even, init completes.
      val next = counter + 21
      state = next % 128
      if (next % 2 != 0) {
        throw NullPointerException()
      }
    }

    private fun initKeys() {
      keyChars = charArrayOf()
    }

    /**
     * Decode method that uses encryption keys and block-shift operation.
     */
    private fun decode(input: IntArray, text: String?, reverse: Boolean): String {
      val sizes = input

      // Get source bytes from text (may be null)
      val data = text
      // ISO-8859-1 encodes each char below 256 as one byte. A null text yields null sourceBytes,
      // which skips the doubling transform.
      val sourceBytes = data?.toByteArray(Charsets.ISO_8859_1)

      synchronized(CipherConstants.lock) {

          val dataSize = sizes[1]
          val decodedSize = sizes[0]

          val charBuffer = CharArray(dataSize)
          keyChars.copyInto(
            destination = charBuffer,
            destinationOffset = 0,
            startIndex = decodedSize,
            endIndex = decodedSize + dataSize
          )

          // Phase 2: Apply transformation based on source bytes
          if (sourceBytes != null) {
            val transformBuffer = CharArray(dataSize)
            CipherConstants.index = 0
            var secretChar = 0.toChar()
            while (CipherConstants.index < dataSize) {

              val xorKey = if (sourceBytes[CipherConstants.index].toInt() == 1) {
                (1 + (2 * charBuffer[CipherConstants.index].code) - secretChar.code).toChar()
              } else {
                ((2 * charBuffer[CipherConstants.index].code) - secretChar.code).toChar()
              }

              transformBuffer[CipherConstants.index] = xorKey
              secretChar = transformBuffer[CipherConstants.index]
              CipherConstants.index++
            }
            transformBuffer.copyInto(charBuffer, 0, 0, transformBuffer.size)
          }

          // sizes[3] is the left-rotation amount, handled the same way as blockShift in Decoder2.
          if (sizes[3] > 0) {
            val stringBuffer = CharArray(dataSize)

            charBuffer.copyInto( stringBuffer, 0, 0, charBuffer.size)

            stringBuffer.copyInto(
              destination = charBuffer,
              destinationOffset = dataSize - sizes[3],
              startIndex = 0,
              endIndex = sizes[3]
            )

            stringBuffer.copyInto(
              destination = charBuffer,
              destinationOffset = 0,
              startIndex = sizes[3],
              endIndex = sizes[3] + (dataSize - sizes[3])
            )
          }

          // Phase 4: Reverse pass
          if (reverse) {
            val reversed = CharArray(charBuffer.size)
            CipherConstants.index = 0
            while (CipherConstants.index < charBuffer.size) {
              reversed[CipherConstants.index] = charBuffer[charBuffer.size - CipherConstants.index - 1]
              CipherConstants.index++
            }
            reversed.copyInto(charBuffer)
          }

          // Phase 5: Final key subtraction
          if (input[2] > 0) {
            CipherConstants.index = 0
            while (CipherConstants.index < charBuffer.size) {
              charBuffer[CipherConstants.index] = (charBuffer[CipherConstants.index].code - input[2]).toChar()
              CipherConstants.index++
            }
          }

          // Return decoded string
          return charBuffer.concatToString()
      }
    }

    /**
     * counter stays 1, so state is set to 110 before decoding and to 96 afterwards.
     */
    private fun decodeFirst(): String {
      state = (counter + 109) % 128
      // Passing null text skips the transform, so this call only copies, rotates, reverses and
      // subtracts.
      val result = decode(intArrayOf(), null, true).intern()
      val next = counter + 95
      state = next % 128
      if (next % 2 != 0) {
        58 / 0
      }
      return result
    }

    override fun invoke(): Any {
      // Each state value here is derived from the constant counter, so every call to invoke leaves
      // state at 96.
      state = (counter + 83) % 128
      val size1 = decodeFirst()
      state = (counter + 95) % 128
      return size1
    }

  }
}
