package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import gmscommon.ClientSettings;
import signininternal.SignInClientImpl;

final class InternalSignInClientBuilder
extends Api.AbstractClientBuilder {
    InternalSignInClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object, com.google.android.gms.common.api.d_2.a_2 connectionCallbacks, com.google.android.gms.common.api.d_2.b_2 connectionFailedListener) {
        SignInInternalOptions signInInternalOptions = (SignInInternalOptions)object;
        int version = SignInClientImpl.VERSION;
        throw null;
    }
}
