package com.fenronor.jedai.core.internal;

/** What CountConverter and the places module hand out (PlacesFactory, StatusExceptionMapper). */
public interface CountOutput {
}
