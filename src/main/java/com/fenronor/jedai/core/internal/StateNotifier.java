package com.fenronor.jedai.core.internal;

public class StateNotifier extends ListenerRegistry {
    public final ValueListener valueListener;

    protected StateNotifier(Dispatcher dispatcher) {
        super(dispatcher);
        this.valueListener = new ValueListener() {
            @Override
            public final void onStateChanged(int state, long time) {
                StateNotifier.this.delegate.setState(state);
                for (PrioritizedEntry entry : StateNotifier.this.listeners) {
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
