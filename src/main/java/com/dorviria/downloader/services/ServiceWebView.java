/*
 * Plain WebView subtype that ServiceStateMachine creates for each service page.
 */
package com.dorviria.downloader.services;

import android.content.Context;
import android.webkit.WebView;

class ServiceWebView extends WebView {

    public ServiceWebView(Context context) {
        super(context);
    }
}
