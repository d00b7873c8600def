/*
 * Exposes one listener, flights, which passes each new mode to the dispatcher and then posts it to
 * every registered entry.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.core.internal.ModeController.Mode

internal class  ScheduleListenerRegistry(dispatcher: Dispatcher) : ListenerRegistry<ModeChangeListener>(dispatcher) {

  val flights = ModeChangeListener { version ->
    register(dispatcher, this, version)
  }

  override fun getListener() = flights

  companion object {

    // Dispatches the new mode, then notifies every registered listener on its own handler
    private fun register(scheduler:  com.fenronor.jedai.core.internal.Dispatcher, listenerRegistry: com.fenronor.jedai.core.internal.ScheduleListenerRegistry, version: Mode) {
      // The dispatcher is called before any entry's notification is posted.
      scheduler.dispatch(version)
      val iterator = listenerRegistry.entries.iterator()
      while (iterator.hasNext()) {
        val entry = iterator.next()
        val handler = entry.handler
        // Each listener runs later on its own handler, so listeners on different handlers are not
        // ordered against each other.
        handler.post { notifyEntry(entry, version) }
      }
    }

    private fun notifyEntry(entry: PrioritizedEntry<ModeChangeListener>, version: Mode) {
      val listener = entry.listener
      (listener as ModeChangeListener).onModeChanged(version)
    }
  }
}
