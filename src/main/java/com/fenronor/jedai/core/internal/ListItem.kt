package com.fenronor.jedai.core.internal

/**
 * An item of a [WeightedItemList].
 */
interface ListItem
