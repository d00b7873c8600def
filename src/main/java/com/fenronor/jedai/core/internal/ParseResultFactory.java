package com.fenronor.jedai.core.internal;

public final class ParseResultFactory implements lc.b_2 {
    private final modules.DelimitedParser parser;
    private final pc.a_2<ParseSource> sourceProvider;

    private ParseResultFactory(modules.DelimitedParser parser, pc.a_2<ParseSource> sourceProvider) {
        this.parser = parser;
        this.sourceProvider = sourceProvider;
    }

    public static ParseResultFactory create(modules.DelimitedParser parser, pc.a_2<ParseSource> sourceProvider) {
        return new ParseResultFactory(parser, sourceProvider);
    }

    @Override
    public final Object get() {
        return (ParseResult) lc.d_2.e(this.parser.parse(this.sourceProvider.get()));
    }
}
