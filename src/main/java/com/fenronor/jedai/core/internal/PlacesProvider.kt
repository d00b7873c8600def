package com.fenronor.jedai.core.internal

/** The places a [Storage] is built with ([EventStorage] passes them on). No caller calls a member of it. */
interface PlacesProvider
