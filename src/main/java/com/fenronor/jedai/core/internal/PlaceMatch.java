package com.fenronor.jedai.core.internal;

/** A place a {@link TimezoneInfo} matches near a location ({@code nearbyPlaces}, {@code filterPlaces}). No caller reads a member of it. */
public interface PlaceMatch {
}
