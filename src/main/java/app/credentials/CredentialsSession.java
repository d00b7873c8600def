/*
 * Holds a credentials source; close overrides Closeable without a checked exception.
 */
package app.credentials;

import java.io.Closeable;

public interface CredentialsSession extends Closeable {
    public CredentialsSource getSource();
    @Override public void close();
}
