/*
 * Maps a database cursor to a new CursorEntity that reads its own fields from it, with counter
 * arithmetic picking the return path.
 */
package com.fenronor.jedai.core.internal

import android.database.Cursor
import com.fenronor.jedai.common.mapper.Mapper

class CursorMapper : Mapper<Cursor, CursorEntity> {

    override fun mapFrom(from: Cursor): CursorEntity {
        val step = flowCounter + 57
        flowState = step % 128
        // flowCounter is never written here, so step is always 57, which is odd, and the mapped
        // entity is returned.
        if (step % 2 != 0) {
            return map(from)
        }
        map(from)
        throw NullPointerException()
    }

    private companion object {
        // Counters driving the opaque branch checks.
        private var flowCounter = 0
        private var flowState = 1

        private fun map(cursor: Cursor): CursorEntity {
            val entity = CursorEntity()
            entity.readFrom(cursor)
            val step = flowCounter + 109
            flowState = step % 128
            return entity
        }
    }
}
