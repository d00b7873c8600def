/*
 * Returns a map from strings to VariantValue for a given list of labels.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.config.VariantValue;

import java.util.List;
import java.util.Map;

public interface VariantProvider {

    Map<String, VariantValue> getVariants(List<String> labels);
}
