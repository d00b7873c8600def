package com.fenronor.jedai.core.internal

/** The source an emptyIntList (and ClientSession) is built on. */
interface newSingularGeneratedExtension
