package com.fenronor.jedai.core.internal

import com.fenronor.jedai.core.internal.ScheduleModes.Version

internal class  ScheduleListenerRegistry(dispatcher: Dispatcher) : ListenerRegistry(dispatcher) {

  val flights = ScheduleListener { version ->
    register(dispatcher, this, version)
  }

  override fun listener() = flights

  companion object {

    // Dispatches the new mode, then notifies every registered listener on its own handler
    private fun register(scheduler:  com.fenronor.jedai.core.internal.Dispatcher, listenerRegistry: com.fenronor.jedai.core.internal.ScheduleListenerRegistry, version: Version) {
      scheduler.dispatch(version)
      val iterator = listenerRegistry.entries.iterator()
      while (iterator.hasNext()) {
        val entry = iterator.next()
        val handler = entry.handler
        handler.post { notifyEntry(entry, version) }
      }
    }

    private fun notifyEntry(entry: PrioritizedEntry, version: Version) {
      val listener = entry.listener
      (listener as ScheduleListener).onModeChanged(version)
    }
  }
}
