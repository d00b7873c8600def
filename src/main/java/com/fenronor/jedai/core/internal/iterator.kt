/*
 * Declares a subclass of emptyFloatList that passes its three constructor arguments straight to
 * the superclass constructor. Its companion holds a private decode with the same steps as
 * Decoder1.decode in isWaitForAccurateLocation, differing only in the key fields it XORs into each
 * output char.
 */
package com.fenronor.jedai.core.internal

class iterator(
  config: setStackTrace,
  connection: TimerController,
  requestOptions: ClientSettings
) : emptyFloatList(config, connection, requestOptions) {

  companion object {

    /**
     * These keys live in the companion, so every iterator instance shares them. keyChar differs
     * from Decoder1's value, so equal inputs produce different output.
     */
    private var keyInt = 0
    private var keyChar = '\ufc6d'
    private var keyLong = 0L
    private fun decode(
      urlParts: String, prefix: String, intermediate: String,
      lengthOffset: Int, termCode: Char
    ): String {
      // Phase 1: Convert inputs to CharArrays
      val keyParts = intermediate.toCharArray()
      val inputData = prefix.toCharArray()
      val encodedData = urlParts.toCharArray()
      // Locks the same ProtocolState.lock as Decoder1.decode, because both loops drive
      // ProtocolState.index and lastValue. Without the lock, concurrent calls would overwrite each
      // other's index.
      synchronized(ProtocolState.lock) {

        // Phase 2: Clone for mutation
          val keyParts1 = keyParts.clone()
          val encodedData1 = encodedData.clone()

        // Phase 3: Apply obfuscation transforms (XOR and shift)
        keyParts1[0] = (keyParts1[0].code xor termCode.code).toChar()
        encodedData1[2] = (encodedData1[2].code + lengthOffset).toChar()

        // Phase 4: Decryption loop
        val output = CharArray(inputData.size)

        ProtocolState.index = 0
        // Main decryption loop - uses stateful transformations (synchronized)
        while (ProtocolState.index < output.size) {

            val encodedDataIndex = (ProtocolState.index + 2) % 4
            val decodedDataIndex = (ProtocolState.index + 3) % 4
            ProtocolState.lastValue = ((
                keyParts1[ProtocolState.index % 4].code * 32718 +
                    encodedData1[encodedDataIndex].code
              ) % 65535).toChar()
            encodedData1[decodedDataIndex] = (keyParts1[decodedDataIndex].code * 32718 + encodedData1[encodedDataIndex].code).div(65535).toChar()
            keyParts1[decodedDataIndex] = ProtocolState.lastValue

            output[ProtocolState.index] = (ProtocolState.lastValue.code.toLong() xor inputData[ProtocolState.index].code.toLong() xor keyLong xor keyInt.toLong() xor keyChar.code.toLong()).toInt().toChar()
          ProtocolState.index++
        }

        return String(output)
      }
    }

  }
}
