package com.fenronor.jedai.core.internal;

public interface ResultCallback {
   void onResult(results.Result result);
}
