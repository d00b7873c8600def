/*
 * Exposes a username and password pair for reading, with no setters.
 */
package app.credentials;

public interface Credentials {
    public String getUsername();
    public String getPassword();
}
