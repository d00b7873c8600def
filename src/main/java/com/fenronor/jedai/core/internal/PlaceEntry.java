package com.fenronor.jedai.core.internal;

/** One place in the list a {@link PlacesListener} is handed. No caller reads a member of it. */
public interface PlaceEntry {
}
