/*
 * Dagger factory that supplies ParseResult by giving the ParseSource from its provider to a
 * DelimitedParser. The parser is held directly rather than through a provider, so every call
 * reuses it.
 */
package com.fenronor.jedai.core.internal;

public final class ParseResultFactory implements dagger.internal.Factory {
    private final modules.DelimitedParser parser;
    private final javax.inject.Provider<ParseSource> sourceProvider;

    private ParseResultFactory(modules.DelimitedParser parser, javax.inject.Provider<ParseSource> sourceProvider) {
        this.parser = parser;
        this.sourceProvider = sourceProvider;
    }

    public static ParseResultFactory create(modules.DelimitedParser parser, javax.inject.Provider<ParseSource> sourceProvider) {
        return new ParseResultFactory(parser, sourceProvider);
    }

    @Override
    public final Object get() {
        // A null parse result throws NullPointerException through checkNotNullFromProvides instead
        // of being injected.
        return (ParseResult) dagger.internal.Preconditions.checkNotNullFromProvides(this.parser.parse(this.sourceProvider.get()));
    }
}
