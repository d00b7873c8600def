package com.fenronor.jedai.core.internal;

/** The place extractor that {@link ActivityResolver} hands into a {@link ResolvedActivity}. No caller calls a member of it. */
public interface PlaceExtractor {
}
