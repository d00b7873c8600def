package com.fenronor.jedai.core.internal;

/** Holds the SQL statements SqlRunner runs after its create script (their text is lost). */
final class addConfigListener {
    static final String[] statements = {};

    private addConfigListener() {
    }
}
