package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.internal.Injection.Binding;
import com.fenronor.jedai.core.internal.Injection.Checks;
import com.fenronor.jedai.core.internal.Parsing.DelimitedParser;
import com.fenronor.jedai.core.internal.Providers.Source;

public final class ParsedPayloadFactory implements Binding {
    private final DelimitedParser parser;
    private final Source<InputPayload> inputProvider;

    private ParsedPayloadFactory(DelimitedParser parser, Source<InputPayload> inputProvider) {
        this.parser = parser;
        this.inputProvider = inputProvider;
    }

    public static ParsedPayloadFactory create(DelimitedParser parser, Source<InputPayload> inputProvider) {
        return new ParsedPayloadFactory(parser, inputProvider);
    }

    @Override
    public final Object get() {
        return (ParsedPayload) Checks.checkProvided(parser.parse(this.inputProvider.get()));
    }
}
