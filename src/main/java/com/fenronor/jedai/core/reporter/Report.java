/*
 * Holds the URL and header map shared by every report type and leaves building the concrete
 * BaseRequest to subclasses. updateHeaders is the helper subclasses call to copy the map onto a
 * request.
 */
package com.fenronor.jedai.core.reporter;

import com.fenronor.jedai.core.network.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public abstract class Report {

    protected final String mUrl;
    public Map<String, String> mHeaders;

    /**
     * Starts with an empty, mutable HashMap so headers can be added later.
     */
    public Report(String url) {
        this(url, new HashMap<>());
    }

    protected void updateHeaders(BaseRequest request) {
        Map<String, String> map = this.mHeaders;
        // mHeaders is public and the two-argument constructor accepts null, so a null map adds no
        // headers.
        if (map != null) {
            for (String key : this.mHeaders.keySet()) {
                request.addHeader(key, this.mHeaders.get(key));
            }
        }
    }

    public Report(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public abstract BaseRequest createRequest();

}
