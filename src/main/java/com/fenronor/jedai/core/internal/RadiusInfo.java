package com.fenronor.jedai.core.internal;

/** A radius kept for a location-history key (GeohashRepository); refreshing gives the radius to keep next. */
public interface RadiusInfo {

    RadiusInfo refresh();
}
