package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.network.BaseRequest;

/** A stored request of method STREAM, restored by {@link RequestStore}. */
public final class RetryRequest extends BaseRequest {
    @Override
    public String getMethod() {
        return "STREAM";
    }
}
