package com.fenronor.jedai.core.internal

/** The parcel AsyncDumper.timestamp reads: a DumpResult of DumpEntry values. */
interface Parcel : DumpResult<DumpEntry>
