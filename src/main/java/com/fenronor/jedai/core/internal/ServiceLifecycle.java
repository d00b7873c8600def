/*
 * Contract for starting, stopping and destroying a service-side component.
 */
package com.fenronor.jedai.core.internal;

public interface ServiceLifecycle {
    void destroy();

    void start();

    void stop();
}
