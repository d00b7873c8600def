package com.fenronor.jedai.core.internal;

/** The kinds StatsMetricPropertyMaps maps to switch cases (obfuscated constant names, in the maps' order). */
public enum get {
    getVersion,
    parseFrom,
    clearVersion,
    PlaceV1$Manifest,
    setVersion,
    getSize1,
    dynamicMethod,
    setSize1,
    setSize2,
    clearSize1,
    getSize2,
    clearSize2,
    parseDelimitedFrom,
    newBuilder
}
