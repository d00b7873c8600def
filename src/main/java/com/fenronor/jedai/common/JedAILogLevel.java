package com.fenronor.jedai.common;

import androidx.annotation.Keep;

/** SDK log verbosity, most verbose first; NONE logs nothing. */
@Keep
public enum JedAILogLevel {
    VERBOSE, DEBUG, INFO, WARNING, ERROR, NONE
}
