/*
 * Receives calls from JavaScript running in a service's WebView and passes them to the owning
 * ServiceStateMachine, which registers a new instance under the name AndroidFunction each time it
 * builds a WebView. Page scripts use it to keep string state across navigations, toggle whether
 * the page is shown, report errors and missing pages, hand back results, store credentials and
 * write to the app log. Reported problems are wrapped in UnfamiliarError and stored through
 * owner.reportError. Methods annotated @JavascriptInterface run on the WebView's bridge thread,
 * not the main thread, so processResult re-posts the result to the main looper before the owner
 * sees it.
 */
package com.dorviria.downloader.services;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import app.support.Logger2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ServiceJsInterface {
    ServiceStateMachine owner;
    /**
     * Key-value store for the page script; it lives as long as this interface, so values outlast
     * page loads in one WebView, while a WebView built later by loadServicePage starts with an
     * empty map.
     */
    private final Map<String, String> stateMap = new HashMap<>();

    public ServiceJsInterface(ServiceStateMachine scrapper){
        owner = scrapper;
    }

    @JavascriptInterface
    public void setState(String key, String value) {
        stateMap.put(key, value);
        // After every write, whatever the key, only the length of the "state" entry is logged,
        // never its content.
        String state = stateMap.get("state");
        if (state != null) Logger2.debug("ServiceJSInterface",
                String.format(Locale.ROOT, "%s: State length:%d", owner.getServiceName(), state.length()));
    }

    @JavascriptInterface
    public String getState(String key) {
        return stateMap.get(key);
    }

    @JavascriptInterface
    public void setInteractive(String value) {
        Logger2.debug("ServiceJSInterface", String.format(Locale.ROOT, "%s: Setting interactive: %s", owner.getServiceName(), value));
        // Only the text "true", in any letter case, shows the page; any other value hides it. The
        // owner ignores both while it is not verifying.
        owner.setWebViewVisible(value.toLowerCase(Locale.ROOT).equals("true"),false);
    }

    @JavascriptInterface
    public void logException(String error, String file, String stack){
        Logger2.error("ServiceJSInterface", "JS Exception result: " + error + " " +file);
        try {
            UnfamiliarError err = new UnfamiliarError(error, file,stack);
            owner.reportError(err);
        }catch (Exception ex){
            Logger2.errorWithThrowable("ServiceJSInterface","logException Could not store error log", ex);
        }
    }

    @JavascriptInterface
    public void onCrash(String message, String url, String stack) {
        Logger2.error("ServiceJSInterface", "UnfamiliarError result: " + message + ", " + url);
        try{
            // The page is made interactive before the report, so during a verification a crashed
            // page is left on screen for the user.
            setInteractive("true");
            UnfamiliarError error = new UnfamiliarError(message, url, stack);
            owner.reportError(error);
        }catch (Exception ex){
            Logger2.errorWithThrowable("ServiceJSInterface","onCrash Could not store error log", ex);
        }
    }

    @JavascriptInterface
    public void logMissingPage(String error, String file,String stack){
        Logger2.warn("ServiceJSInterface", "Missing page result: " + error + ", " + file);
        try {
            UnfamiliarError err = new UnfamiliarError(error, file, stack);
            owner.reportError(err);
        }catch (Exception ex){
            Logger2.errorWithThrowable("ServiceJSInterface","logMissingPage Could not store error log", ex);
        }
    }

    @JavascriptInterface
    public void processResult(String data) {
        try {
            android.os.Handler mainHandler = new Handler(Looper.getMainLooper());
            // Posting moves owner.processResult onto the main thread; the catch below covers only
            // failures while creating the handler or posting, not errors raised later inside
            // forwardResult.
            mainHandler.post(() -> forwardResult(data));

        } catch (Exception e) {
            Logger2.error("ServiceJSInterface", "error result: " + e.getMessage());
            try {

                UnfamiliarError error = new UnfamiliarError(e.getMessage(), owner.getUrl(), "Java, ServiceJSInterface -> " + owner.serviceName + " -> processResult (result: " + data + " )");
                owner.reportError(error);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void forwardResult(String data) {
        Logger2.debug("ServiceJSInterface", "result: " + data);
        owner.processResult(data);
    }

    @JavascriptInterface
    public void setCredentials(String key, String value) {
        // Short names from the script become the placeholder keys the owner stores, e.g.
        // "password" becomes "$PASSWORD", which setCredential masks in its log. Any other key is
        // passed on unchanged.
        switch (key) {
            case "username":
                key = "$USERNAME";
                break;
            case "password":
                key = "$PASSWORD";
                break;
            case "clubcard":
                key = "$CLUBCARDNUM";
                break;
        }
        owner.setCredential(key,value);
    }

    @JavascriptInterface
    public void logMessage(String tag, String type, String message) {
        tag = "JS-" + tag;
        switch (type) {
            case "i":
            case "info":
                Logger2.info(tag, message);
                break;
            case "d":
            case "debug":
            // Unknown type values land in this default and are logged at debug level.
            default:
                Logger2.debug(tag, message);
                break;
            case "e":
            case "error":
                Logger2.error(tag, message);
                break;
            case "w":
            case "warn":
                Logger2.warn(tag, message);
                break;
            case "v":
            case "verbose":
                Logger2.verbose(tag, message);
                break;
        }
    }
}
