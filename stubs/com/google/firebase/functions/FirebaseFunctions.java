// Stand-in for com.google.firebase.functions.FirebaseFunctions (firebase-functions is not served). There is no cloud
// here: a call goes to the CallHandler that the local backend stand-in registers with setCallHandler, run on a
// background thread; with none registered the call fails with Code.UNAVAILABLE, as an unreachable service does.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseFunctions {
    private static final Map<String, FirebaseFunctions> instances = new HashMap<>();
    private static final ExecutorService CALLS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "FirebaseFunctions-call");
        thread.setDaemon(true);
        return thread;
    });
    private static volatile CallHandler callHandler;

    private final String region;

    // What the local backend stand-in answers a callable with: the result data, or a FirebaseFunctionsException.
    public interface CallHandler {
        Object call(String region, String name, Object data) throws Exception;
    }

    private FirebaseFunctions(String region) {
        this.region = region;
    }

    public static FirebaseFunctions getInstance() {
        return getInstance("us-central1");
    }

    public static synchronized FirebaseFunctions getInstance(String regionOrCustomDomain) {
        FirebaseFunctions functions = instances.get(regionOrCustomDomain);
        if (functions == null) {
            functions = new FirebaseFunctions(regionOrCustomDomain);
            instances.put(regionOrCustomDomain, functions);
        }
        return functions;
    }

    public static void setCallHandler(CallHandler handler) {
        callHandler = handler;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    Task<HttpsCallableResult> call(String name, Object data) {
        TaskCompletionSource<HttpsCallableResult> source = new TaskCompletionSource<>();
        CALLS.execute(() -> {
            CallHandler handler = callHandler;
            if (handler == null) {
                source.setException(new FirebaseFunctionsException("UNAVAILABLE", FirebaseFunctionsException.Code.UNAVAILABLE, null));
                return;
            }
            try {
                source.setResult(new HttpsCallableResult(handler.call(region, name, data)));
            } catch (FirebaseFunctionsException e) {
                source.setException(e);
            } catch (Exception e) {
                source.setException(new FirebaseFunctionsException("INTERNAL", FirebaseFunctionsException.Code.INTERNAL, null, e));
            }
        });
        return source.getTask();
    }
}
