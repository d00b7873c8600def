/*
 * Defines a named unit of work of the kind passed to JedAITask.init.
 */
package com.fenronor.jedai.core.service;

public interface JedAITaskWork {

    String getName();

    void doWork();

}
