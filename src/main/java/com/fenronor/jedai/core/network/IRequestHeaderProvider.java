/*
 * Defines a source that supplies a list of HttpRequestHeader values.
 */
package com.fenronor.jedai.core.network;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public interface IRequestHeaderProvider {

    List<HttpRequestHeader> getHeaders();

}
