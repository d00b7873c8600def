/*
 * Runs a transportation model over an array of Entry values in native code and wraps the returned
 * float array in a ModelResult. Both execute and executePartially first load the native library,
 * then log a fine-level message made of a decoded prefix plus EntryKeyBuilder's description of the
 * entries, and then call their external function with mode 0. Two decoders in the companion object
 * produce the prefixes and the error tag. They keep their loop counters in shared fields of
 * CipherUtil and ProtocolSettings, so each decoder holds that object's lock while it works.
 */
package com.fenronor.jedai.core.activity.driving.transportation

import android.text.AndroidCharacter
import android.text.TextUtils
import android.widget.ExpandableListView

import com.fenronor.jedai.core.activity.driving.transportation.model.Entry
import com.fenronor.jedai.core.internal.CipherUtil
import com.fenronor.jedai.core.internal.EntryKeyBuilder
import com.fenronor.jedai.core.internal.ModelResult
import com.fenronor.jedai.core.internal.ProtocolSettings
import com.fenronor.jedai.core.logger.JedAILogger

internal class TransportationModelExecutorImpl constructor() : TransportationModelExecutor {

    /**
     * Set only after loadLibrary succeeds, so a failed load is tried again on the next call.
     */
    private var nativeLoaded = false

    private val logger = JedAILogger.getLogger(TransportationModelExecutorImpl::class.java)

    private fun loadNativeLibrary() {
        if (!nativeLoaded) {
            try {
                System.loadLibrary("core-lib")
                nativeLoaded = true
            } catch (e: java.lang.UnsatisfiedLinkError) {
                // A load failure is logged with ErrorTag as the tag and is not rethrown.
                logger.error(e, ErrorTag)
            }
        }
    }

    override fun execute(entries: Array<Entry>): ModelResult {
        loadNativeLibrary()
        logger.fine { entries.secretMessage }

        // Mode 0 is passed to the native side, and the FloatArray it returns becomes the
        // ModelResult.
        return ModelResult(executeInternal(entries, 0))
    }

    override fun executePartially(entries: Array<Entry>): ModelResult {
        loadNativeLibrary()
        logger.fine { entries.partialMessage }

        return ModelResult(executeInternalPartially(entries, 0))
    }

    /**
     * Implemented in the core-lib native library, so calling them before that library is loaded
     * throws UnsatisfiedLinkError.
     */
    private external fun executeInternal(entries: Array<Entry>, mode: Int): FloatArray
    private external fun executeInternalPartially(entries: Array<Entry>, mode: Int): FloatArray

    companion object {
        /**
         * Extension on the entries array, so the log text combines the prefix with
         * EntryKeyBuilder.describe of those same entries.
         */
        private val Array<Entry>.partialMessage: String
            get() {
                return partialPrefix + EntryKeyBuilder.describe(this)
            }

        private val Array<Entry>.partialPrefix: String
            get() {
                // The length passed to decryptInts is computed at run time from an Android call,
                // and the decoded text is cut to that many characters and interned.
                return decryptInts((intArrayOf()), 34 - TextUtils.lastIndexOf("", '0', 0), keySchedule).intern()
            }

        // Decodes an obfuscated string with a 16-round Feistel cipher over 32-bit halves.
        private fun decryptInts(input: IntArray, length: Int, keySchedule: IntArray): String {
            // The block counter and both halves live in CipherUtil fields, so holding
            // CipherUtil.lock keeps concurrent decodes from overwriting each other's state.
            synchronized(CipherUtil.lock) {
                val blockChars = CharArray(4)
                // Each int supplies two chars, so the output is twice the input size. Input is
                // read two ints per step, so it needs an even count, or the second read runs past
                // the end.
                val result = CharArray(input.size shl 1)
                // The schedule is cloned so that whatever expandKey does to its argument stays
                // within this call.
                val schedulePads = keySchedule.clone()
                CipherUtil.index = 0
                while (CipherUtil.index < input.size) {
                    val block = input[CipherUtil.index]
                    // Each int is split into its high and low 16 bits as two chars, and each pair
                    // is then rejoined into a 32-bit left or right half.
                    blockChars[0] = (block shr 16).toChar()
                    blockChars[1] = block.toChar()
                    val nextBlock = input[CipherUtil.index + 1]
                    blockChars[2] = (nextBlock shr 16).toChar()
                    blockChars[3] = nextBlock.toChar()

                    CipherUtil.left = (blockChars[0].code shl 16) + blockChars[1].code
                    CipherUtil.right = (blockChars[2].code shl 16) + blockChars[3].code
                    CipherUtil.expandKey(schedulePads)
                    // Each round xors the left half with that round's pad, mixes it through
                    // CipherUtil.round into the right half, and swaps the halves. With pads 16 and
                    // 17 used afterwards, the schedule needs at least 18 entries.
                    for (round in 0 until 16) {
                        CipherUtil.left = CipherUtil.left xor schedulePads[round]
                        CipherUtil.right = CipherUtil.round(CipherUtil.left) xor CipherUtil.right
                        val temp = CipherUtil.left
                        CipherUtil.left = CipherUtil.right
                        CipherUtil.right = temp
                    }
                    // Undoes the last round's swap before the two final xors with pads 16 and 17.
                    val temp = CipherUtil.left
                    CipherUtil.left = CipherUtil.right
                    CipherUtil.right = temp
                    CipherUtil.right = CipherUtil.right xor schedulePads[16]
                    CipherUtil.left = CipherUtil.left xor schedulePads[17]

                    blockChars[0] = (CipherUtil.left ushr 16).toChar()
                    blockChars[1] = CipherUtil.left.toChar()
                    blockChars[2] = (CipherUtil.right ushr 16).toChar()
                    blockChars[3] = CipherUtil.right.toChar()

                    CipherUtil.expandKey(schedulePads)

                    // The output position is twice the input index, so input ints 0 and 1 fill
                    // output chars 0 to 3.
                    val temp2 = CipherUtil.index shl 1
                    result[temp2] = blockChars[0]
                    result[temp2 + 1] = blockChars[1]
                    result[temp2 + 2] = blockChars[2]
                    result[temp2 + 3] = blockChars[3]
                    CipherUtil.index += 2
                }

                // Only the first length chars are returned; a length above twice the input size
                // throws.
                return String(result, 0, length)
            }
        }

        /**
         * Supplies the logger tag as a function, so the tag is decoded again on each invoke.
         */
        private object ErrorTag : () -> String {
            override fun invoke(): String {
                return buildTag
            }

            private val buildTag: String
                get() {
                    // Uses this object's own data array as the schedule instead of keySchedule.
                    return decryptInts((intArrayOf()), 24 - ExpandableListView.getPackedPositionChild(0L), data).intern()
                }

            private var data = intArrayOf()
        }

        private val Array<Entry>.secretMessage: String
            get() {
                // Same shape as partialMessage, but the prefix comes from transform.
                return buildSecret + EntryKeyBuilder.describe(this)
            }

        private val Array<Entry>.buildSecret: String
            get() {
                // Both flags start true, so this call takes the byte path of transform. The char
                // offset is computed at run time from AndroidCharacter.getMirror.
                return transform("", null, null, 175 - AndroidCharacter.getMirror('0').code).intern()
            }

        // Decodes an obfuscated string by reverse lookup in a substitution table.
        private fun transform(encoded: String?, contentHash: String?, key: IntArray?, charCode: Int): String {
            // Both the char form of contentHash and the bytes of encoded are prepared before the
            // lock; the useBytes and useChars flags decide which one is read.
            val contentHashChars = contentHash?.toCharArray()
            val contentHashBytes = (encoded as java.lang.String?)?.getBytes("")
            // Holds ProtocolSettings.lock because the length and index counters are shared fields
            // of that object.
            synchronized(ProtocolSettings.lock) {
                val padChar = padChar
                return if (useBytes) {
                    ProtocolSettings.length = contentHashBytes!!.size
                    val chars = CharArray(ProtocolSettings.length)
                    ProtocolSettings.index = 0
                    while (ProtocolSettings.index < ProtocolSettings.length) {
                        // Reads the source back to front, so with a length of 3, output char 0
                        // comes from source position 2. The byte plus charCode indexes table, and
                        // padChar is subtracted from the table char.
                        chars[ProtocolSettings.index] = (table[contentHashBytes[ProtocolSettings.length - 1 - ProtocolSettings.index] + charCode].code - padChar).toChar()
                        ProtocolSettings.index++
                    }
                    String(chars)
                } else if (useChars) {
                    ProtocolSettings.length = contentHashChars!!.size
                    val chars = CharArray(ProtocolSettings.length)
                    ProtocolSettings.index = 0
                    while (ProtocolSettings.index < ProtocolSettings.length) {
                        // The char path subtracts charCode from each char code instead of adding
                        // it.
                        chars[ProtocolSettings.index] = (table[contentHashChars[ProtocolSettings.length - 1 - ProtocolSettings.index].code - charCode].code - padChar).toChar()
                        ProtocolSettings.index++
                    }
                    String(chars)
                } else {
                    ProtocolSettings.length = key!!.size
                    val chars = CharArray(ProtocolSettings.length)
                    ProtocolSettings.index = 0
                    while (ProtocolSettings.index < ProtocolSettings.length) {
                        // Reached only when both flags are false; like the char path, it subtracts
                        // charCode from each key value.
                        chars[ProtocolSettings.index] = (table[key[ProtocolSettings.length - 1 - ProtocolSettings.index] - charCode].code - padChar).toChar()
                        ProtocolSettings.index++
                    }
                    String(chars)
                }
            }
        }

        /**
         * Lookup table shared by every transform call; an index outside its bounds throws.
         */
        private var table = CharArray(0)

        /**
         * The byte path is taken whenever this is true, whatever useChars holds.
         */
        private var useBytes = true

        private var useChars = true

        private var keySchedule = intArrayOf()

        /**
         * Subtracted from every table char before it is written to the output.
         */
        private var padChar = 18
    }
}
