package com.fenronor.jedai.core;

import static org.junit.Assert.assertEquals;

import com.fenronor.jedai.core.internal.Dispatcher;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DispatcherTest {

    @Test
    public void deliversToEachRegisteredListenerAndNotAfterUnregistering() {
        Dispatcher dispatcher = new Dispatcher();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        List<Integer> numbers = new ArrayList<>();
        Dispatcher.Listener<String> a = first::add;
        Dispatcher.Listener<String> b = second::add;
        dispatcher.register(String.class, a);
        dispatcher.register(String.class, b);
        dispatcher.register(Integer.class, numbers::add);

        assertEquals(2, dispatcher.dispatch("fix-1"));
        assertEquals(1, dispatcher.dispatch(7));
        assertEquals(List.of("fix-1"), first);
        assertEquals(List.of("fix-1"), second);
        assertEquals(List.of(7), numbers);

        dispatcher.unregister(a);
        dispatcher.dispatch("fix-2");
        assertEquals(List.of("fix-1"), first);
        assertEquals(List.of("fix-1", "fix-2"), second);
    }
}
