package com.fenronor.jedai.core.internal

/** What AsyncDumper.checkInterface hands back for a BinderInterface. */
interface TransactionHandle
