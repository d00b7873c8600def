// Stand-in for com.datadog.android.log.Logger of dd-sdk-android 1.x (not served here): writes each message, with the
// logger's attributes, to android.util.Log under the logger name, while Datadog keeps logs (see Datadog).
package com.datadog.android.log;

import android.util.Log;

import com.datadog.android.Datadog;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Logger {
    private final String name;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    private Logger(String name) {
        this.name = name;
    }

    public void v(String message) {
        v(message, null);
    }

    public void v(String message, Throwable throwable) {
        log(Log.VERBOSE, message, throwable);
    }

    public void d(String message) {
        d(message, null);
    }

    public void d(String message, Throwable throwable) {
        log(Log.DEBUG, message, throwable);
    }

    public void i(String message) {
        i(message, null);
    }

    public void i(String message, Throwable throwable) {
        log(Log.INFO, message, throwable);
    }

    public void w(String message) {
        w(message, null);
    }

    public void w(String message, Throwable throwable) {
        log(Log.WARN, message, throwable);
    }

    public void e(String message) {
        e(message, null);
    }

    public void e(String message, Throwable throwable) {
        log(Log.ERROR, message, throwable);
    }

    public synchronized void addAttribute(String key, String value) {
        attributes.put(key, value);
    }

    private void log(int priority, String message, Throwable throwable) {
        if (!Datadog.isLogging()) {
            return;
        }
        String text;
        synchronized (this) {
            text = attributes.isEmpty() ? message : message + " " + attributes;
        }
        if (throwable != null) {
            text = text + "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(priority, name, text);
    }

    public static class Builder {
        private String loggerName = "android";
        // network info is not collected by this stand-in
        private boolean networkInfoEnabled;

        public Builder() {
        }

        public Builder setLoggerName(String name) {
            loggerName = name;
            return this;
        }

        public Builder setNetworkInfoEnabled(boolean enabled) {
            networkInfoEnabled = enabled;
            return this;
        }

        public Logger build() {
            return new Logger(loggerName);
        }
    }
}
