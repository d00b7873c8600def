/*
 * Builds the client for the public sign-in API. buildClient creates a SignInClientImpl from the
 * given context, looper, client settings and callbacks, taking its options from the client
 * settings rather than from the passed options object.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

final class SignInClientBuilder
extends Api.AbstractClientBuilder {
    SignInClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // A non-SignInOptions argument fails here with ClassCastException.
        SignInOptions signInOptions = (SignInOptions)object;
        return new SignInClientImpl(context, looper, true, clientSettings, SignInClientImpl.optionsFrom(clientSettings), connectionCallbacks, connectionFailedListener);
    }
}
