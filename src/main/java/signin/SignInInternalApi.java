package signin;

import com.google.android.gms.common.api.Api;

import signininternal.SignInCallbacks;

public interface SignInInternalApi
extends Api.Client {
    public void deliverResult(SignInCallbacks callbacks);

    public void signOut();
}
