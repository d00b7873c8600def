package com.fenronor.jedai.core.internal

/** The schema's SQL statements SchemaMigrator runs in order (their text is lost). */
internal object DatabaseSchema {
    val statements: List<String> = emptyList()
}
