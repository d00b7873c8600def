package com.fenronor.jedai.core.internal;

/** What CountConverter takes; CountConverter hands it on as its {@link CountOutput}. */
public interface CountInput extends CountOutput {
}
