/*
 * Empty final subclass of BaseType that adds no members or behaviour.
 */
package com.fenronor.jedai.core.internal;

public final class SensorFallback extends BaseType {}
