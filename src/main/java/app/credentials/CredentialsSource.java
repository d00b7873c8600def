/*
 * Supplies a Credentials object on request, taking no arguments.
 */
package app.credentials;

public interface CredentialsSource {
    public Credentials getCredentials();
}
