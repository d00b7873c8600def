/*
 * Listener registry whose ValueListener receives an integer state with a time. It stores the state
 * in the Dispatcher and then posts a StateNotifierTask to each registered entry's handler.
 */
package com.fenronor.jedai.core.internal;

public class StateNotifier extends ListenerRegistry<Object> {
    public final ValueListener valueListener;

    protected StateNotifier(Dispatcher dispatcher) {
        super(dispatcher);
        this.valueListener = new ValueListener() {
            @Override
            public final void onValue(int state, long time) {
                // Only the state goes into the Dispatcher; the time reaches listeners through the
                // posted tasks alone. The update happens before posting, so listeners see the new
                // state.
                StateNotifier.this.dispatcher.setState(state);
                for (PrioritizedEntry entry : StateNotifier.this.entries) {
                    entry.handler.post(new StateNotifierTask(entry, state, time));
                }
            }
        };
    }

    @Override
    public final Object getListener() {
        return this.valueListener;
    }
}
