// Stand-in for com.facebook.share.widget.ShareDialog (the Facebook SDK is not served): shares the link through the
// Facebook app (an ACTION_SEND Intent for package com.facebook.katana); without that app it only logs.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(ShareLinkContent content) {
        StringBuilder text = new StringBuilder();
        if (content.getQuote() != null) {
            text.append(content.getQuote()).append('\n');
        }
        if (content.getContentUrl() != null) {
            text.append(content.getContentUrl());
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage("com.facebook.katana")
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ShareDialog", "Facebook app not installed, link not shared: " + content.getContentUrl());
        }
    }
}
