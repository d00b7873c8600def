/*
 * Client contract that adds delivering a result to sign-in callbacks and signing out.
 */
package signin;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.signin.internal.ISignInCallbacks;

public interface SignInInternalApi
extends Api.Client {
    public void deliverResult(ISignInCallbacks callbacks);

    public void signOut();
}
