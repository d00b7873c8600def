package com.fenronor.jedai.core.internal

object Response {

    private var state: Int = 0
    private var counter: Int

    init {
        counter = 1
        val i = state + 125
        counter = i % 128
        if (i % 2 == 0) {
            try {
                val i2 = 60 / 0
            } catch (th: Throwable) {
                throw th
            }
        }
    }

    @JvmStatic
    fun centerOf(list: List<Double>): Double {
        val i = counter + 73
        state = i % 128
        val b: Double = median(list)
        val i2 = state + 1
        counter = i2 % 128
        return b
    }

    // Keeps the values that lie within d of the center, where d is derived from the absolute deviations.
    @JvmStatic
    fun withoutOutliers(list: List<Double>): List<Double> {
        val b: Double = median(list)
        val deviations = list.map { next ->
            val i = counter + 83
            state = i % 128
            Math.abs(if (i % 2 != 0) next + b else next - b)
        }
        val d = deviations.average() * 2.873
        val i = state + 91
        counter = i % 128
        return list.filter { next2 ->
            if (next2 <= b + d && b - d <= next2) {
                val i2 = state + 89
                counter = i2 % 128
                true
            } else {
                false
            }
        }
    }

    // The middle value of the sorted list (the mean of the two middle values for an even size).
    private fun median(list: List<Double>): Double {
        val sorted = list.sorted()
        val mid = sorted.size / 2
        return if (sorted.size % 2 == 0) (sorted[mid - 1] + sorted[mid]) / 2 else sorted[mid]
    }
}
