/*
 * Contract for a registry of POI provider configurations that can set configs, prepare, list
 * string keys and clear.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.poi.config.PoiProviderConfig;

import java.util.List;
import java.util.Set;

public interface PoiProviderRegistry {
   void clear();

   Set<String> keys();

   void prepare();

   void setConfigs(List<PoiProviderConfig> configs);
}
