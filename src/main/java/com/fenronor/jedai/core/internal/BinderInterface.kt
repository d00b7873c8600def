package com.fenronor.jedai.core.internal

/** A binder interface checked by AsyncDumper (it is its own TransactionHandle and BinderHandle). */
interface BinderInterface : TransactionHandle, BinderHandle
