package com.fenronor.jedai.core.internal

import lc.b_2
import lc.d_2
import pc.a_2

class PlaceV2 {

    class Manifest private constructor(
        private val mapper: Mapper,
        private val source: a_2<MessageTime>
    ) : b_2<Any> {

        override fun get(): Any =
            d_2.e(mapper.provideManifest(source.get()))

        companion object {
            @JvmStatic
            fun create(o: Mapper, a: a_2<MessageTime>) = Manifest(o, a)
        }
    }

    class Place private constructor(
        private val mapper: Mapper,
        private val source: a_2<PlaceSource>
    ) : b_2<Any> {

        override fun get(): Any =
            d_2.e(mapper.providePlace(source.get()))

        companion object {
            @JvmStatic
            fun create(o: Mapper, a: a_2<PlaceSource>) = Place(o, a)
        }
    }

    class Places private constructor(
        private val mapper: Mapper,
        private val source: a_2<ResultHolder>
    ) : b_2<Any> {

        override fun get(): Any =
            d_2.e(mapper.providePlaces(source.get()))

        companion object {
            @JvmStatic
            fun create(o: Mapper, a: a_2<ResultHolder>) = Places(o, a)
        }
    }

    class Point private constructor(
        private val mapper: Mapper,
        private val source: a_2<CancelFlag>
    ) : b_2<Any> {

        override fun get(): Any =
            d_2.e(mapper.providePoint(source.get()))

        companion object {
            @JvmStatic
            fun create(o: Mapper, a: a_2<CancelFlag>) = Point(o, a)
        }
    }

    class Polygon {

        fun bindCalendar(end: CalendarBindingImpl): CalendarBinding {
            val i = state + 67
            index = i % 128
            return end
        }

        fun bindStorage(end: StorageBindingImpl): StorageBinding {
            val i = index + 45
            state = i % 128
            val i1 = index + 51
            state = i1 % 128
            return end
        }

        companion object {
            // Rolling counters shared by both bind methods.
            private var index: Int = 1
            private var state: Int = 0
        }
    }
}
