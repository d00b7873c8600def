package com.fenronor.jedai.core.internal

class ConnectorForwarder(
  client: ConnectorSource,
  private val result: Result
) : ConnectorHandler {

  companion object {

    private const val XOR_KEY = 5918128779935743702L

    // Decodes an encoded string by XOR with a position-dependent seed and a fixed key.
    private fun decode(encoded: String, seed: Int): String {
      val chars = encoded.toCharArray()
      synchronized(CipherState2.lock) {
        for (i in chars.indices) {
          chars[i] = (chars[i].toLong() xor (seed * i).toLong() xor XOR_KEY).toInt().toChar()
        }
        return String(chars)
      }
    }
  }

  init {
    // Both callbacks forward to the result; they are created but not registered here.
    val primaryCallback = Callback<ListenerStates.Primary> { connector -> forward(connector) }
    val secondaryCallback = Callback<ListenerStates.Secondary> { connector -> forward(connector) }
  }

  private fun forward(connector: ListenerStates) {
    result.deliver(connector)
  }
}
