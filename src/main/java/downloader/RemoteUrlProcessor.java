/*
 * Sends a URL, tagged with the current user's id, to the processUrl callable Cloud Function in the
 * europe-west1 region, and only logs the outcome. extractResult unwraps the call's data to a
 * String, and logResult records either that string or the failure.
 */
package downloader;

import android.content.Context;

import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.FirebaseFunctionsException;
import com.google.firebase.functions.HttpsCallableResult;

import session.UserSession;
import app.support.Logger2;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class RemoteUrlProcessor {
    private final FirebaseFunctions functions = FirebaseFunctions.getInstance("europe-west1");

    private static void logResult(Task task) {
        if (task.isSuccessful()) {
            Logger2.debug("Remote Processor", "process_Url:Success: "+task.getResult());
        } else {
            final Exception e = task.getException();
            // Callable failures carry a function error code, which is logged before the full
            // exception.
            if (e instanceof FirebaseFunctionsException) {
                final FirebaseFunctionsException ffe = (FirebaseFunctionsException) e;
                Logger2.warn("Remote Processor",ffe.getCode().toString());
            }
            Logger2.warnWithException("Remote Processor","process_Url:onFailure", e);
        }
    }

    private static String extractResult(Task<HttpsCallableResult> task) {
        // If the call failed, getResult throws here and continueWith turns that into a failed
        // task, which logResult then reports as a failure.
        return (String) task.getResult().getData();
    }

    private Task<String> callProcessUrl(Context ctx, String url) {
        Map<String, Object> data = new HashMap<>();
        data.put("url", url);
        data.put("vlid", UserSession.getInstance().getUser().uid);

        return functions.getHttpsCallable("processUrl").call(data).continueWith(RemoteUrlProcessor::extractResult);
    }

    public void processUrl(Context ctx, String url) {
        callProcessUrl(ctx, url).addOnCompleteListener(RemoteUrlProcessor::logResult);
    }
}
