package com.fenronor.jedai.core.internal

/** One AID row of an activity, as AidQueries reads it and UserAidResolver answers it. */
class AidRecord
