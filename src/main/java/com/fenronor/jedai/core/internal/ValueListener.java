/*
 * Callback that receives a long value together with an int type code.
 */
package com.fenronor.jedai.core.internal;

public interface ValueListener {
   void onValue(int type, long value);
}
