package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.config.VariantValue;

import java.util.Map;

public interface VariantsListener {
    void onVariantsChanged(Map<String, VariantValue> variants);
}
