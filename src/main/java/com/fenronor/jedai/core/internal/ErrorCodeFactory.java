/*
 * Produces an ErrorCode on each get() call by passing the value from the ErrorSource provider to
 * errorMapper.map. A null result throws instead of being returned, and instances come only from
 * the static create method.
 */
package com.fenronor.jedai.core.internal;

public final class ErrorCodeFactory implements dagger.internal.Factory {
    /**
     * Held directly, not through a Provider, so the same mapper handles every call.
     */
    private final ErrorMapper errorMapper;

    private final javax.inject.Provider<ErrorSource> errorSource;

    private ErrorCodeFactory(ErrorMapper errorMapper, javax.inject.Provider<ErrorSource> errorSource) {
        this.errorMapper = errorMapper;
        this.errorSource = errorSource;
    }

    @Override
    public final Object get() {
        return (ErrorCode) dagger.internal.Preconditions.checkNotNullFromProvides(
                errorMapper.map(errorSource.get()));
    }

    public static ErrorCodeFactory create(ErrorMapper errorMapper, javax.inject.Provider<ErrorSource> errorSource) {
        return new ErrorCodeFactory(errorMapper, errorSource);
    }
}
