package com.fenronor.jedai.core.internal

/** The emptyLongList an ensureCapacity is built on. */
interface retainAll : emptyLongList
