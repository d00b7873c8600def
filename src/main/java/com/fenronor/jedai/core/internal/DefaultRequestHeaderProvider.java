package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Build;

import com.fenronor.jedai.core.network.HttpRequestHeader;
import com.fenronor.jedai.core.network.IRequestHeaderProvider;

import java.util.Arrays;
import java.util.List;

/**
 * The headers the SDK adds to each of its requests (RequestHeaderProviderFactory): the host app and the device's
 * Android version. The original names and values were lost with the decoded strings; these are written as plain text.
 */
public final class DefaultRequestHeaderProvider implements IRequestHeaderProvider {
    private final Context context;

    public DefaultRequestHeaderProvider(Context context) {
        this.context = context;
    }

    @Override
    public List<HttpRequestHeader> getHeaders() {
        return Arrays.asList(new HttpRequestHeader("X-JedAI-App", context.getPackageName()),
                new HttpRequestHeader("X-JedAI-Os", "android-" + Build.VERSION.SDK_INT));
    }
}
