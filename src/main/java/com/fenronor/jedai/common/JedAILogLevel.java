package com.fenronor.jedai.common;

/**
 * How much the SDK logs, from the most verbose to nothing: a message is written when its level's ordinal is not
 * below the configured one.
 */
public enum JedAILogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE
}
