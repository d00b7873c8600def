/*
 * Defines how a BaseRequest is turned into a NetworkCall.
 */
package com.fenronor.jedai.core.network;

import androidx.annotation.Keep;

@Keep
public interface FenronorNetworkCallFactory {

    NetworkCall createCall(final BaseRequest request);

}
