package com.fenronor.jedai.core.internal;

public final class DefaultSession extends BaseType {
}
