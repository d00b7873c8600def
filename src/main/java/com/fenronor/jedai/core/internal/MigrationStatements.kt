package com.fenronor.jedai.core.internal

/** The SQL statements SchemaMigration runs in order (their text is lost). */
internal object MigrationStatements {
    val statements: List<String> = emptyList()
}
