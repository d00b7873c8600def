/*
 * Models foreground service state as a closed set of six singleton subclasses. Because the base
 * constructor is private, only the nested classes can extend it, and their own private
 * constructors make INSTANCE the only object of each.
 */
package com.fenronor.jedai.core.service;

import androidx.annotation.Keep;

@Keep
public abstract class ForegroundServiceState {
    /**
     * Private so that no class outside this file can add a state. Callers can therefore rely on
     * instanceof checks or identity checks against the INSTANCE fields.
     */
    private ForegroundServiceState() {
    }

    @Keep
    public static final class Unavailable extends ForegroundServiceState {

        public static final Unavailable INSTANCE = new Unavailable();

        private Unavailable() {
        }
    }

    @Keep
    public static final class Idle extends ForegroundServiceState {

        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    @Keep
    public static final class Start extends ForegroundServiceState {

        public static final Start INSTANCE = new Start();

        private Start() {
        }
    }

    @Keep
    public static final class Active extends ForegroundServiceState {

        public static final Active INSTANCE = new Active();

        private Active() {
        }
    }

    @Keep
    public static final class Finalization extends ForegroundServiceState {

        public static final Finalization INSTANCE = new Finalization();

        private Finalization() {
        }
    }

    @Keep
    public static final class Stop extends ForegroundServiceState {

        public static final Stop INSTANCE = new Stop();

        private Stop() {
        }
    }
}
