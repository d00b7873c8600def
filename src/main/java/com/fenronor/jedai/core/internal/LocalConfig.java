/*
 * Local configuration contract: edits a list of version strings, reports a version number, and
 * merges or applies a server JedAISDKConfig.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.config.JedAISDKConfig;

import java.util.List;

public interface LocalConfig {
	void add(List<String> versions);
	void remove(List<String> versions);
	void clear();
	int getVersion();
	void merge(JedAISDKConfig serverConfig);
	void apply(JedAISDKConfig serverConfig);
	void reset();
}
