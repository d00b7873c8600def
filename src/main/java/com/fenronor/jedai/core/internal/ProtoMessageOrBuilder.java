/*
 * Extends protobuf's MessageLiteOrBuilder, re-declaring its default-instance and initialization
 * methods without adding any members.
 */
package com.fenronor.jedai.core.internal;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
