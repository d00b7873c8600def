/*
 * Singleton function that turns a Cursor row into a CursorEntity by creating an empty entity and
 * letting it restore itself from the cursor's current position. Its init and each call step the
 * shared counters mod 128 and choose a branch by parity.
 */
package com.fenronor.jedai.core.internal

import android.database.Cursor

internal object MapCursor : (Cursor) -> CursorEntity {
    // Shared counters consulted by the branch guards.
    private var guardSeed = 0
    private var guardState = 1

    init {
        val step = guardSeed + 29
        guardState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * After init leaves guardState at 29, the step is 62, which is even, so the mapped entity is
     * returned.
     */
    override fun invoke(cursor: Cursor): CursorEntity {
        val step = guardState + 33
        guardSeed = step % 128
        if (step % 2 == 0) {
            return toEntity(cursor)
        }
        toEntity(cursor)
        throw NullPointerException()
    }

    private fun toEntity(cursor: Cursor): CursorEntity {
        val entity = CursorEntity()
        entity.restore(cursor)
        val step = guardState + 37
        guardSeed = step % 128
        if (step % 2 == 0) {
            return entity
        }
        // Raises ArithmeticException on this branch.
        @Suppress("DIVISION_BY_ZERO")
        val quotient = 26 / 0
        return entity
    }
}
