package com.fenronor.jedai.core.internal

import android.view.View
import com.fenronor.jedai.core.common.SystemTime

/**
 * Routes key-change events on their action. SAVE stamps the key store with the current time and
 * with the time plus the timezone offset, then saves the key. UPDATE passes the key's name and
 * value to KeyStore.Operations.updateKey. Every event is cast to Event.KeyChange, so other event
 * types fail with ClassCastException. The companion counters are shared by all instances and
 * advance modulo 128 on each call, and their parity decides whether a method returns or throws.
 * The companion decoder builds the third argument passed to setTimestamp.
 */
class KeyEventHandler constructor(private val interrupted: KeyStore, private val systemTime: SystemTime) :
				EventHandler {
	override fun handle(event: Event) {
		val next = flowState + 7
		flowStep = next % 128
		// Parity is taken before dispatch and acted on after it, so dispatch runs to the end even
		// on the throwing path.
		val failAfter = if (next % 2 == 0) 1 else 0
		dispatch(event as Event.KeyChange)
		if (failAfter != 0) {
			throw ArithmeticException("/ by zero")
		}
	}

	private fun dispatch(e: Event.KeyChange) {
		val next = flowState + 103
		flowStep = next % 128
		// Actions other than SAVE and UPDATE leave the store untouched.
		when (e.getAction()) {
			KeyAction.SAVE -> {
				sendKey(e.getKey())
				val after = flowState + 53
				flowStep = after % 128
				return
			}
			KeyAction.UPDATE -> report(e.getKey())
			else -> {}
		}
	}

	private fun sendKey(key: ClientKey) {
		val next = flowState + 119
		flowStep = next % 128
		// currentTimeMillis is read twice, so the two stamps can differ by the time between the
		// reads as well as by the offset.
		interrupted.setTimestamp(
				systemTime.currentTimeMillis(),
				systemTime.currentTimeMillis() + systemTime.getCurrentTimezoneOffset(),
				decode("", null, null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()
		)
		// The timestamp is written before the key, so the store has the new time even if saveKey
		// fails.
		interrupted.saveKey(key)
		val after = flowStep + 115
		flowState = after % 128
		// An even after gives 36 and returns; an odd after gives 67 and throws
		// NullPointerException.
		if ((if (after % 2 != 0) 67 else 36) == 36) {
			return
		}
		throw NullPointerException()
	}

	private fun report(key: ClientKey) {
		val next = flowState + 27
		flowStep = next % 128
		if ((if (next % 2 == 0) 30 else 13) == 13) {
			// Both branches make the same updateKey call with a null last argument; only an even
			// next leads to the branch that throws afterward.
			KeyStore.Operations.updateKey(interrupted, key.getKeyName(), key.getKeyValue(), null)
			return
		}
		KeyStore.Operations.updateKey(interrupted, key.getKeyName(), key.getKeyValue(), null)
		throw NullPointerException()
	}

	companion object {
		/**
		 * Together with useByteInput, this chooses decode's input: bytesSource when useByteInput
		 * is set, else charsSource when useCharInput is set, else codes.
		 */
		private var useCharInput = true
		/**
		 * This value is subtracted from every char looked up in the table.
		 */
		private var tableOffset = 4
		private var flowState = 0
		private var flowStep = 1
		private var table = charArrayOf()
		private var useByteInput = true

		// Maps each input symbol, last to first, through the table and subtracts the offset
		@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
		private fun decode(bytesSource: String?, charsSource: String?, codes: IntArray?, base: Int): String {
			val chars = charsSource?.toCharArray()
			val bytes = (bytesSource as java.lang.String?)?.getBytes("")
			return synchronized(TableCipherState.lock) {
				val symbols = table
				val offset = tableOffset
				// While useByteInput is true the byte path always runs, and it needs a non-null
				// bytesSource or the !! throws.
				if (useByteInput) {
					TableCipherState.length = bytes!!.size
					val out = CharArray(TableCipherState.length)
					TableCipherState.index = 0
					while (TableCipherState.index < TableCipherState.length) {
						val target = TableCipherState.index
						val last = TableCipherState.length - 1
						val source = TableCipherState.index
						// The output is the input reversed: out[i] comes from input[length - 1 -
						// i], so with length 3, out[0] uses bytes[2]. Here base is added to the
						// signed byte to form the table index.
						out[target] = symbols[bytes[last - source] + base] - offset
						TableCipherState.index = source + 1
					}
					return String(out)
				}
				if (useCharInput) {
					TableCipherState.length = chars!!.size
					val out = CharArray(TableCipherState.length)
					TableCipherState.index = 0
					while (TableCipherState.index < TableCipherState.length) {
						val target = TableCipherState.index
						val last = TableCipherState.length - 1
						val source = TableCipherState.index
						// The char and int paths subtract base from the code instead of adding it.
						out[target] = symbols[chars[last - source].code - base] - offset
						TableCipherState.index = source + 1
					}
					return String(out)
				}
				TableCipherState.length = codes!!.size
				val out = CharArray(TableCipherState.length)
				TableCipherState.index = 0
				while (TableCipherState.index < TableCipherState.length) {
					val target = TableCipherState.index
					val last = TableCipherState.length - 1
					val source = TableCipherState.index
					out[target] = symbols[codes[last - source] - base] - offset
					TableCipherState.index = source + 1
				}
				String(out)
			}
		}
	}
}
