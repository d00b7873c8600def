package com.fenronor.jedai.core.internal;

/**
 * The client connector the POI providers are given (AlgorithmType1PoiProvider takes it as its clientConnector and
 * hands it back from {@code getTextTransformer()}): a {@link ClientConnector}, as {@link NetworkClientConnector} is.
 */
public interface TextTransformer extends ClientConnector {
}
