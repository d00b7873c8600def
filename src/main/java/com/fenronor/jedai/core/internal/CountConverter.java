/*
 * Returns the given count input itself as the output, without changing it.
 */
package com.fenronor.jedai.core.internal;

public final class CountConverter {

    public final CountOutput convert(CountInput input) {
        return input;
    }

}
