package com.fenronor.jedai.core.internal;

import kotlin.Pair;

public final class VersionCode {

    public static final Companion Companion = new Companion((byte) 0);

    public int value;

    public static final class Companion {

        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }

        public static VersionCode create(int major, int minor) {

            VersionCode version = new VersionCode();
            version.value = major * 100 + minor;

            return version;
        }

        public static Pair<Integer, Integer> split(int version) {
            return new Pair<>(version / 100, version % 100); // to A.B
        }

    }
}
