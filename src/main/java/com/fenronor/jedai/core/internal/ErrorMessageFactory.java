package com.fenronor.jedai.core.internal;

/**
 * A factory for creating ErrorReporter objects.
 */
public final class ErrorMessageFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<ErrorSource> definition;

    /**
     * Instantiates a new error message factory.
     *
     * @param definition the definition
     */
    private ErrorMessageFactory(javax.inject.Provider<ErrorSource> definition) {
        this.definition = definition;
    }

    /**
     * Creates the factory.
     *
     * @param definition the definition
     * @return the error message factory
     */
    public static ErrorMessageFactory create(javax.inject.Provider<ErrorSource> definition) {
        return new ErrorMessageFactory(definition);
    }

    @Override
    public final Object get() {
        final ErrorSource tmpDef = definition.get();
        return new ErrorReporter(tmpDef);
    }

}
