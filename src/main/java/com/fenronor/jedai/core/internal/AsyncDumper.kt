/*
 * Returns each argument unchanged as a handle or result type. Before returning, it advances two
 * counters that all instances share, keeping each modulo 128, and throws when the sum just
 * computed has the parity that method rejects.
 */
package com.fenronor.jedai.core.internal

class AsyncDumper {

    fun checkInterface(binderInterface: BinderInterface): TransactionHandle {
        // Both sums read evenCounter, so the second write to oddCounter replaces the first; with
        // evenCounter at 0 the sum is 125, which is odd, and the argument is returned.
        val first = evenCounter + 125
        oddCounter = first % 128
        val second = evenCounter + 125
        oddCounter = second % 128
        if (second % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return binderInterface
    }

    fun checkMessage(message: ErrorMessage): ErrorMessageHandle {
        val first = evenCounter + 95
        oddCounter = first % 128
        // This sum builds on the oddCounter just written, so the steps chain: from evenCounter 0
        // they give 95 then 116, which is even, so the method passes.
        val second = oddCounter + 21
        evenCounter = second % 128
        if (second % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return message
    }

    fun checkBinder(binderInterface: BinderInterface): BinderHandle {
        val first = evenCounter + 99
        oddCounter = first % 128
        val second = oddCounter + 77
        evenCounter = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return binderInterface
    }

    fun checkLocal(localBinder: LocalBinder): LocalBinderHandle {
        val first = oddCounter + 75
        evenCounter = first % 128
        val second = evenCounter + 85
        oddCounter = second % 128
        if (second % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return localBinder
    }

    fun timestamp(data: Parcel): DumpResult<DumpEntry> {
        val first = oddCounter + 19
        evenCounter = first % 128
        val second = evenCounter + 43
        oddCounter = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return data
    }

    companion object {
        // Counters shared by all instances; they drive the parity guards above.
        private var oddCounter:Int = 1

        private var evenCounter:Int = 0
    }

}
