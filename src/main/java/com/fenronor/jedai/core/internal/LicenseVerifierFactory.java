/*
 * Dagger factory that builds a new LicenseVerifier, and with it a fresh Signature, on every get
 * call; create returns the single factory that Holder creates when it is first loaded.
 */
package com.fenronor.jedai.core.internal;

public final class LicenseVerifierFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new LicenseVerifier();
    }

    public static LicenseVerifierFactory create() {
        return Holder.getInstance();
    }

    static final class Holder {

        private static final LicenseVerifierFactory INSTANCE = new LicenseVerifierFactory();

        static LicenseVerifierFactory getInstance() {
            return INSTANCE;
        }
    }
}
