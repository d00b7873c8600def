package com.fenronor.jedai.core.internal;

import java.util.List;

public interface PlacesListener {

    void onPlaces(List<PlaceEntry> places);
}
