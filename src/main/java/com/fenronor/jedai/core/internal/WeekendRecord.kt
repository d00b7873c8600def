package com.fenronor.jedai.core.internal

/** One record of a weekend, handed to [WorkweekEnd.onWeekendEnd]; nothing in the tree reads more of it. */
internal class WeekendRecord
