package com.fenronor.jedai.core.internal

/** How an AID record was obtained; CONVERTED records go through JedAiDatabaseHelperImpl.convert (UserAidResolver). */
enum class AuthType {
    CONVERTED
}
