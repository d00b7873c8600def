package com.fenronor.jedai.core.internal

/** A best-effort write, kept per priority by ClearVersionLambda and GetVersionLambda. */
interface doBestEffortWrite
