/*
 * Client builder that SignIn registers for its internal API, with SignInInternalOptions as the
 * options type passed to buildClient.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

final class InternalSignInClientBuilder
extends Api.AbstractClientBuilder {
    InternalSignInClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // A non-SignInInternalOptions argument fails here with ClassCastException.
        SignInInternalOptions signInInternalOptions = (SignInInternalOptions)object;
        int version = SignInClientImpl.VERSION;
        throw null;
    }
}
