// Stand-in for com.datadog.android.core.configuration.Configuration of dd-sdk-android 1.x (not served here).
package com.datadog.android.core.configuration;

import com.datadog.android.DatadogSite;

public class Configuration {
    private final boolean logsEnabled;
    private final boolean tracesEnabled;
    private final boolean crashReportsEnabled;
    private final boolean rumEnabled;
    private final DatadogSite site;

    private Configuration(Builder builder) {
        this.logsEnabled = builder.logsEnabled;
        this.tracesEnabled = builder.tracesEnabled;
        this.crashReportsEnabled = builder.crashReportsEnabled;
        this.rumEnabled = builder.rumEnabled;
        this.site = builder.site;
    }

    public boolean getLogsEnabled() {
        return logsEnabled;
    }

    public DatadogSite getSite() {
        return site;
    }

    public static class Builder {
        private final boolean logsEnabled;
        private final boolean tracesEnabled;
        private final boolean crashReportsEnabled;
        private final boolean rumEnabled;
        private DatadogSite site = DatadogSite.US1;

        public Builder(boolean logsEnabled, boolean tracesEnabled, boolean crashReportsEnabled, boolean rumEnabled) {
            this.logsEnabled = logsEnabled;
            this.tracesEnabled = tracesEnabled;
            this.crashReportsEnabled = crashReportsEnabled;
            this.rumEnabled = rumEnabled;
        }

        public Builder useSite(DatadogSite site) {
            this.site = site;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
