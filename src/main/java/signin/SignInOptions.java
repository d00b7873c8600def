/*
 * Options for the public sign-in API, with a shared DEFAULT instance. Whatever arguments the
 * constructor receives, every field ends up false or null, and equality and hashing are built over
 * those same constants. As a result, any two SignInOptions compare equal and report the same hash
 * code.
 */
package signin;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.internal.Objects;

public final class SignInOptions
implements Api.ApiOptions
{
    /**
     * Because all instances are equal, DEFAULT equals any SignInOptions built elsewhere.
     */
    public static final SignInOptions DEFAULT = new SignInOptions(false, false, null, false, null, null, false, null, null, null);
    private final boolean forceCodeForRefreshToken;
    private final boolean hostedDomainRestricted;
    private final String hostedDomain;
    private final String serverClientId;
    private final String accountName;
    private final Long expirationTime;
    private final boolean idTokenRequested;
    private final boolean serverAuthRequested;
    private final Long extraTime;

    // Every instance holds the same fixed values, so only the type decides equality.
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SignInOptions)) {
            return false;
        }
        SignInOptions signInOptions = (SignInOptions)object;
        boolean idTokenRequested = signInOptions.idTokenRequested;
        // Every Objects.equal call compares null with null, so once the type check passes the
        // result is true.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed array of nine constant values, so every instance returns the same hash
        // code, consistent with equals.
        return Objects.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }

    /**
     * The parameters are accepted, but each field gets a fixed false or null. Two instances built
     * from different arguments therefore hold identical state.
     */
    SignInOptions(boolean idTokenRequested, boolean serverAuthRequested, String serverClientId, boolean forceCodeForRefreshToken, String hostedDomain, String accountName, boolean hostedDomainRestricted, Long expirationTime, Long extraTime,
                  SignInOptionsHolder signInOptionsHolder) {
        this.idTokenRequested = false;
        this.serverAuthRequested = false;
        this.serverClientId = null;
        this.forceCodeForRefreshToken = false;
        this.hostedDomainRestricted = false;
        this.accountName = null;
        this.hostedDomain = null;
        this.expirationTime = null;
        this.extraTime = null;
    }
}
