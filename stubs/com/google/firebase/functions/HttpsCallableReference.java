// Stand-in for com.google.firebase.functions.HttpsCallableReference (firebase-functions is not served).
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;

public class HttpsCallableReference {
    private final FirebaseFunctions functions;
    private final String name;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    public Task<HttpsCallableResult> call() {
        return functions.call(name, null);
    }

    public Task<HttpsCallableResult> call(Object data) {
        return functions.call(name, data);
    }
}
