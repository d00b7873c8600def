/*
 * Callback run when configuration has been updated; it receives no details.
 */
package com.fenronor.jedai.core.config;

public interface ConfigListener {

    void onConfigUpdated();
}
