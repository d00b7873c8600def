package com.dorviria.downloader.services;

/**
 * An error met by a service's page script (or while handling its result); stored as a JSON blob (Gson).
 */
public class UnfamiliarError {
    private final String message;
    private final String url;
    private final String stack;

    public UnfamiliarError(String message, String url, String stack) {
        this.message = message;
        this.url = url;
        this.stack = stack;
    }
}
