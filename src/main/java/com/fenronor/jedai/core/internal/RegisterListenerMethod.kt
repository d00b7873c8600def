/*
 * Forwards lifecycle changes to a set of ManifestConsumer listeners. Adding a listener starts a
 * LifecycleTracker created with this object. onUpdate sends each listener a Manifest event with a
 * snapshot built from the fragment, while onReset builds its snapshot from the SystemTime alone.
 */
package com.fenronor.jedai.core.internal

import android.content.Context
import com.fenronor.jedai.core.common.SystemTime
import java.util.HashSet

class RegisterListenerMethod(context: Context, private val context2: SystemTime) : ListenerHolder, ListenerKey {

    /**
     * The HashSet ignores a listener added twice, and delivery follows its iteration order, not
     * insertion order.
     */
    private val listeners: HashSet<ManifestConsumer> = HashSet()
    private val tracker: LifecycleTracker = LifecycleTracker(context, this)

    companion object {
        // Rolling counters; the parity check at the end of onUpdate depends on them.
        private var state: Int = 1
        private var counter: Int = 0
    }

    override fun addListener(listener: ManifestConsumer) {
        val i = state + 13
        counter = i % 128
        this.listeners.add(listener)
        // The tracker is started on every add, including when listeners were already registered.
        this.tracker.start()
        val i2 = state + 33
        counter = i2 % 128
    }

    override fun onUpdate(fragment: LifecycleFragment) {
        for (listener in listeners) {
            // A fresh snapshot is built for each listener rather than shared.
            val snapshot = LifecycleSnapshot.fromFragment(fragment, context2)
            listener.onChange(ListenerEvent.Manifest(snapshot, ChangeReason.UPDATE))
            val i = counter + 9
            state = i % 128
        }
        val i = state + 65
        counter = i % 128
        if (i % 2 == 0) {
            return
        }
        throw NullPointerException()
    }

    override fun onReset() {
        val i = state + 99
        counter = i % 128
        for (listener in listeners) {
            val snapshot = LifecycleSnapshot.fromTime(context2)
            listener.onChange(ListenerEvent.Manifest(snapshot, ChangeReason.RESET))
        }
        val i2 = counter + 69
        state = i2 % 128
    }

}
