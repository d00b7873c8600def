package com.fenronor.jedai.core.internal;

/**
 * A state a listener is handed: a {@link Result} such as {@link ListenerStateDispatcher} forwards a
 * {@link Primary} to its primary {@link Callback} and a {@link Secondary} to its secondary one;
 * {@link ZoneChangeListener} is told of a {@link State}; {@link ListenerStateMapper} maps a {@link Snapshot} to a record.
 */
public abstract class ListenerStates {

    public static class State extends ListenerStates {
    }

    public static class Primary extends ListenerStates {
    }

    public static class Secondary extends ListenerStates {
    }

    /** A listener's state at one moment, with the details {@link ListenerStateMapper} turns into a record. */
    public static class Snapshot extends ListenerStates {
        private final Details details;

        public Snapshot(Details details) {
            this.details = details;
        }

        public Details getDetails() {
            return details;
        }
    }

    /** Where a listener's state came from (source, name) and how it is grouped and labelled. */
    public static class Details {
        private final String source;
        private final String name;
        private final String group;
        private final String label;

        public Details(String source, String name, String group, String label) {
            this.source = source;
            this.name = name;
            this.group = group;
            this.label = label;
        }

        public String getSource() {
            return source;
        }

        public String getName() {
            return name;
        }

        public String group() {
            return group;
        }

        public String label() {
            return label;
        }
    }
}
