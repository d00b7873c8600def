/*
 * Holds a fixed set of two integer error codes, filled once at class load.
 */
package com.fenronor.jedai.core.internal;

import java.util.HashSet;
import java.util.Set;

public final class KnownErrorCodes {

    public static final Set<Integer> ERROR_CODES = new HashSet<Integer>() {{
        add(1032);
        add(1056);
    }};

}
