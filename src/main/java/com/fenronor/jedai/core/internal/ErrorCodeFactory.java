package com.fenronor.jedai.core.internal;

public final class ErrorCodeFactory implements lc.b_2 {
    private final ErrorMapper errorMapper;

    private final pc.a_2<ErrorSource> errorSource;

    private ErrorCodeFactory(ErrorMapper errorMapper, pc.a_2<ErrorSource> errorSource) {
        this.errorMapper = errorMapper;
        this.errorSource = errorSource;
    }

    @Override
    public final Object get() {
        return (ErrorCode) lc.d_2.e(
                errorMapper.map(errorSource.get()));
    }

    public static ErrorCodeFactory create(ErrorMapper errorMapper, pc.a_2<ErrorSource> errorSource) {
        return new ErrorCodeFactory(errorMapper, errorSource);
    }
}
