package com.fenronor.jedai.core.internal;

import java.util.List;

public interface LocalConfig {
	void add(List<String> versions);
	void remove(List<String> versions);
	void clear();
	int getVersion();
	void merge(RemoteConfig serverConfig);
	void apply(RemoteConfig serverConfig);
	void reset();
}
