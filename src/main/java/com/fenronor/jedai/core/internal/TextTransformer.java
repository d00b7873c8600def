package com.fenronor.jedai.core.internal;

/**
 * The text transformer the POI providers are given (AlgorithmType1PoiProvider hands it back from
 * {@code getTextTransformer()}; the graph's factories provide it). No caller in the build calls a member of it.
 */
public interface TextTransformer {
}
