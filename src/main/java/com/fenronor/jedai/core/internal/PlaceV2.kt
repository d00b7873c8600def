/*
 * Groups Dagger factories that each hold a Mapper and a Provider and, on every get(), take a value
 * from the provider, pass it to the matching Mapper provide method and return the result through
 * checkNotNullFromProvides, which throws when that method returned null. The constructors are
 * private, so instances come only from the static create methods. Polygon's bind methods return
 * their argument unchanged as the interface type and advance two shared counters.
 */
package com.fenronor.jedai.core.internal

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PlaceV2 {

    class Manifest private constructor(
        private val mapper: Mapper,
        private val source: Provider<MessageTime>
    ) : Factory<Any> {

        /**
         * The provider is asked on each call, so any reuse of values is up to the provider, not
         * this factory.
         */
        override fun get(): Any =
            Preconditions.checkNotNullFromProvides(mapper.provideManifest(source.get()))

        companion object {
            @JvmStatic
            fun create(o: Mapper, a: Provider<MessageTime>) = Manifest(o, a)
        }
    }

    class Place private constructor(
        private val mapper: Mapper,
        private val source: Provider<PlaceSource>
    ) : Factory<Any> {

        override fun get(): Any =
            Preconditions.checkNotNullFromProvides(mapper.providePlace(source.get()))

        companion object {
            @JvmStatic
            fun create(o: Mapper, a: Provider<PlaceSource>) = Place(o, a)
        }
    }

    class Places private constructor(
        private val mapper: Mapper,
        private val source: Provider<ResultHolder>
    ) : Factory<Any> {

        override fun get(): Any =
            Preconditions.checkNotNullFromProvides(mapper.providePlaces(source.get()))

        companion object {
            @JvmStatic
            fun create(o: Mapper, a: Provider<ResultHolder>) = Places(o, a)
        }
    }

    class Point private constructor(
        private val mapper: Mapper,
        private val source: Provider<CancelFlag>
    ) : Factory<Any> {

        override fun get(): Any =
            Preconditions.checkNotNullFromProvides(mapper.providePoint(source.get()))

        companion object {
            @JvmStatic
            fun create(o: Mapper, a: Provider<CancelFlag>) = Point(o, a)
        }
    }

    class Polygon {

        fun bindCalendar(end: CalendarBindingImpl): CalendarBinding {
            // With state at its initial 0, i is 67 and index becomes 67. The positive additions
            // and the modulo keep both counters in 0..127.
            val i = state + 67
            index = i % 128
            return end
        }

        fun bindStorage(end: StorageBindingImpl): StorageBinding {
            val i = index + 45
            state = i % 128
            // This overwrites the previous assignment, so state ends as (index + 51) % 128. For
            // example, from the initial index 1 it becomes 52.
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
