package com.fenronor.jedai.core.internal;

/**
 * A factory for creating ErrorReporter objects.
 */
public final class ErrorMessageFactory implements lc.b_2 {

    private final pc.a_2<ErrorSource> definition;

    /**
     * Instantiates a new error message factory.
     *
     * @param definition the definition
     */
    private ErrorMessageFactory(pc.a_2<ErrorSource> definition) {
        this.definition = definition;
    }

    /**
     * Creates the factory.
     *
     * @param definition the definition
     * @return the error message factory
     */
    public static ErrorMessageFactory create(pc.a_2<ErrorSource> definition) {
        return new ErrorMessageFactory(definition);
    }

    @Override
    public final Object get() {
        final ErrorSource tmpDef = definition.get();
        return new ErrorReporter(tmpDef);
    }

}
