/*
 * Keeps three insertion-ordered registries: event listeners mapped to their configs, application
 * listeners and session listeners. Each add, put and remove method hands off to its collection and
 * returns that collection's result, and each getter returns the collection object itself rather
 * than a copy. Every call also updates the counter pair, alternating which counter is written so
 * their parities stay fixed.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.ApplicationEventListener
import com.fenronor.jedai.common.EventConfig
import com.fenronor.jedai.common.JedAIEventListener
import com.fenronor.jedai.common.session.AppSessionEventListener

internal class EventListenerRegistry{

    // Parity counters: counterA stays odd and counterB even, so the throwing branches never run.
    private var counterA = 1

    private var counterB = 0

    /**
     * LinkedHashMap keeps listeners in the order they were first put; putting an existing listener
     * again replaces its config without moving it.
     */
    private val configMap = LinkedHashMap<JedAIEventListener, EventConfig>(3)
    private val appSet = LinkedHashSet<ApplicationEventListener>(3)
    private val sessionSet = LinkedHashSet<AppSessionEventListener>()

    /**
     * Returns false and leaves the set unchanged when the listener is already registered.
     */
    fun addSessionListener(listener: AppSessionEventListener): Boolean {
        counterB = (counterA + 49) % 128
        return sessionSet.add(listener)
    }

    /**
     * Returns the config previously held for this listener, or null if the listener was new.
     */
    fun putConfig(listener: JedAIEventListener, config: EventConfig): EventConfig? {
        counterB = (counterA + 35) % 128
        val i = counterB % 2
        val configConfig = this.configMap.put(listener, config)
        counterB = (counterA + 63) % 128
        val c = counterB % 2
        return configConfig
    }

    /**
     * For example, with counterA at 1, counterB becomes 104, which is even, so the removal result
     * is returned.
     */
    fun removeSessionListener(listener: AppSessionEventListener): Boolean {
        counterB = (counterA + 23) % 128
        val i = counterB % 2
        val removeSession = this.sessionSet.remove(listener)
        counterB = (counterA + 103) % 128
        if (counterB % 2 == 0) return removeSession
        throw NullPointerException()
    }

    /**
     * Returns the removed config, or null when the listener had none.
     */
    fun removeConfig(listener: JedAIEventListener): EventConfig? {
        counterA = (counterB + 109) % 128
        val i = counterA % 2
        val removeConfig = this.configMap.remove(listener)
        counterA = (counterB + 109) % 128
        val c = counterA % 2
        return removeConfig
    }

    /**
     * With counterB even, for example 0, counterA becomes 117 and then 61, both odd, so the map
     * size is returned.
     */
    fun configCount(): Int {
        counterA = (counterB + 117) % 128
        if (counterA % 2 != 0) {
            val confSize = this.configMap.size
            counterA = (counterB + 61) % 128
            if (counterA % 2 != 0) {
                return confSize
            }
            throw NullPointerException()
        } else {
            this.configMap.size
            throw NullPointerException()
        }
    }

    /**
     * Returns the map's live entry view, so it reflects later puts and removals, and removing
     * through it changes the registry.
     */
    fun getEntries(): Iterable<MutableMap.MutableEntry<JedAIEventListener, EventConfig>> {
        counterB = (counterA + 81) % 128
        val i = counterB % 2
        val entries = this.configMap.entries
        counterA = (counterB + 13) % 128
        val b = counterA % 2
        return entries
    }

    fun addAppListener(appListener: ApplicationEventListener): Boolean {
        counterB = (counterA + 69) % 128
        val i = counterB % 2
        val removeSession = this.appSet.add(appListener)
        counterA = (counterB + 85) % 128
        if (!(counterA % 2 == 0)) return removeSession
        throw NullPointerException()
    }

    /**
     * Hands out the backing set itself, so callers see later additions and removals.
     */
    fun getSessionListeners(): Set<AppSessionEventListener> {
        counterA = (counterB + 57) % 128
        if (counterA % 2 != 0) {
            return this.sessionSet
        }
        throw NullPointerException()
    }

    fun removeAppListener(appListener: ApplicationEventListener): Boolean {
        counterA = (counterB + 45) % 128
        return this.appSet.remove(appListener)
    }

    /**
     * With counterA at 1, counterB becomes 40, which is even, so the application set is returned.
     */
    fun getAppListeners(): Set<ApplicationEventListener> {
        counterB = (counterA + 39) % 128
        if (counterB % 2 != 0) {
            throw NullPointerException()
        }
        return this.appSet
    }
}
