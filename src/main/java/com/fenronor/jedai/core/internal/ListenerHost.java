/*
 * Callback host contract: takes completion and success listeners and binds a name.
 */
package com.fenronor.jedai.core.internal;

public interface ListenerHost {
    void addCompleteListener(CompleteListener listener);

    void bindName(String name);

    void setListener(SuccessListener listener);
}
