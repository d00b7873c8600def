package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import gmscommon.ClientSettings;
import signininternal.SignInClientImpl;

final class SignInClientBuilder
extends Api.AbstractClientBuilder {
    SignInClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object, com.google.android.gms.common.api.d_2.a_2 connectionCallbacks, com.google.android.gms.common.api.d_2.b_2 connectionFailedListener) {
        SignInOptions signInOptions = (SignInOptions)object;
        return new SignInClientImpl(context, looper, true, clientSettings, SignInClientImpl.optionsFrom(clientSettings), connectionCallbacks, connectionFailedListener);
    }
}
