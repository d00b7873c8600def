/*
 * Declares the sign-in API entries: two client keys, two client builders, two scopes, and a public
 * and an internal Api object, each pairing a builder with its key. Each Api constructor receives a
 * builder and a key, so the static block creates those first.
 */
package signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import com.google.android.gms.signin.internal.SignInClientImpl;

public final class SignIn {
    public static final Api.ClientKey<SignInClientImpl> CLIENT;
    static final Api.ClientKey<SignInClientImpl> INTERNAL_CLIENT;
    public static final Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> CLIENT_BUILDER;
    static final Api.AbstractClientBuilder<SignInClientImpl, SignInInternalOptions> INTERNAL_CLIENT_BUILDER;
    public static final Scope PROFILE_SCOPE;
    public static final Scope EMAIL_SCOPE;
    public static final Api<SignInOptions> API;
    public static final Api<SignInInternalOptions> INTERNAL_API;

    static {
        CLIENT = new Api.ClientKey<>();
        INTERNAL_CLIENT = new Api.ClientKey<>();
        CLIENT_BUILDER = new SignInClientBuilder();
        INTERNAL_CLIENT_BUILDER = new InternalSignInClientBuilder();
        // Scopes built from the plain "profile" and "email" scope strings.
        PROFILE_SCOPE = new Scope("profile");
        EMAIL_SCOPE = new Scope("email");
        API = new Api<>("SignIn.API", CLIENT_BUILDER, CLIENT);
        INTERNAL_API = new Api<>("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT);
    }
}
