package com.fenronor.jedai.core.internal;

import com.google.protobuf.k0_2;
import com.google.protobuf.l0_2;

public interface ProtoMessageOrBuilder extends l0_2 {
    @Override
    k0_2 getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
