/*
 * Watches navigation in a service's WebView and reports to its ServiceStateMachine. Finished pages
 * go to owner.onPageLoaded, which injects the service script, only once progress reaches 100; a
 * lost renderer goes to owner.onRenderProcessGone; and navigation to one fixed file-storage host
 * or to a custom app scheme is cancelled.
 */
package com.dorviria.downloader.services;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.support.Logger2;

import java.util.Locale;

public class ServiceWebViewClient extends WebViewClient {
    private final ServiceStateMachine owner;
    private final String tag = "ScraperWebView";

    ServiceWebViewClient(ServiceStateMachine owner){
        this.owner =owner;
    }

    @Override
    public void onPageFinished(final WebView webView, String url) {
        // Below 100 the finish is only logged, so the script is injected only on a fully
        // progressed load.
        if (webView.getProgress() >= 100) {
            owner.onPageLoaded(webView,url);
        } else {
            Logger2.info(tag, String.format(Locale.US, "Page %s in progress:%%%d", url, webView.getProgress()));
        }
    }
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        super.onRenderProcessGone(view, detail);
        Logger2.info(tag, "web content rendering process killed - dropping the page " + detail.toString());
        owner.onRenderProcessGone(view);
        // Returning true tells the WebView the app handled the loss, so the app process is not
        // killed with the renderer.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true cancels the navigation, false lets the WebView load it; the host test is
        // a prefix match on the host name.
        try {
            // Intercept redirection to AWS
            if (request.getUrl().getHost() != null && request.getUrl().getHost().startsWith("contact-prod-dataportabilityfiles.s3.eu-west-1.amazonaws.com")) {
                Logger2.info(tag,"ShouldOveride: OVERRIDE " + request.getUrl());
                return true;
            }

            // Block links with the app's custom scheme
            if (request.getUrl() != null && request.getUrl().getScheme().equals("com.lidlplus.app")) {
                // Links in this custom scheme are dropped instead of being loaded in the WebView.
                return true;
            }

        } catch (NullPointerException npe) {
            // Reached e.g. for a URL with no scheme, where getScheme() is null; the navigation is
            // then allowed.
            Logger2.warn(tag, "Null pointer exception during shouldOverrideUrlLoading uri:" + request.getUrl().toString());
        }
        return false;
    }
}
