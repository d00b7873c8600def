/*
 * Dagger factory that turns the current InputPayload into a ParsedPayload. The DelimitedParser is
 * held directly rather than through a provider.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.fenronor.jedai.core.internal.Parsing.DelimitedParser;
import javax.inject.Provider;

public final class ParsedPayloadFactory implements Factory {
    private final DelimitedParser parser;
    private final Provider<InputPayload> inputProvider;

    private ParsedPayloadFactory(DelimitedParser parser, Provider<InputPayload> inputProvider) {
        this.parser = parser;
        this.inputProvider = inputProvider;
    }

    public static ParsedPayloadFactory create(DelimitedParser parser, Provider<InputPayload> inputProvider) {
        return new ParsedPayloadFactory(parser, inputProvider);
    }

    @Override
    public final Object get() {
        // A fresh payload is read and parsed on every call. A null parse result becomes a
        // NullPointerException from the Dagger check instead of being returned.
        return (ParsedPayload) Preconditions.checkNotNullFromProvides(parser.parse(this.inputProvider.get()));
    }
}
