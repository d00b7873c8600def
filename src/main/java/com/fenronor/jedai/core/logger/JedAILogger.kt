/*
 * Wraps a java.util.logging Logger named by a class path and relays its records to
 * JedAILogsListener callbacks. A single Handler is attached to that Logger only while at least one
 * listener is registered; it formats each record with LogFormatter and passes the level and text
 * to each listener. Each level has lambda, plain-string and parameterized overloads that end in a
 * Logger.log call. The companion hands out one shared instance per name from LoggerRegistry,
 * creating the registry on first use.
 */
package com.fenronor.jedai.core.logger

import androidx.annotation.Keep
import com.fenronor.jedai.common.JedAILogsListener
import com.fenronor.jedai.core.internal.LogFormatter
import com.fenronor.jedai.core.internal.LoggerRegistry
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger

class JedAILogger(classPath: String) {
    private val logger = Logger.getLogger(classPath)
    /**
     * Whether the handler is attached depends on whether this list is empty, so it should change
     * only through addListener and removeListener.
     */
    private val listeners = ArrayList<JedAILogsListener>()

    // Forwards every published record to the registered listeners.
    private val handler = object : Handler() {
        override fun publish(record: LogRecord?) {
            record?.apply {
                for (listener in listeners) {
                    listener.onLog(level, formatter.formatMessage(this))
                }
            }
        }

        override fun flush() {

        }

        override fun close() {

        }
    }.apply {
        formatter = LogFormatter()
    }

    fun addListener(listener: JedAILogsListener) {
        // Attaching only when the first listener arrives keeps the handler from being added to the
        // Logger more than once.
        if (listeners.isEmpty()) logger.addHandler(handler)
        listeners.add(listener)
    }

    fun removeListener(listener: JedAILogsListener) {
        listeners.remove(listener)
        // Once the last listener is gone, the handler is detached and records no longer reach it;
        // if the list was already empty, removeHandler simply finds nothing to remove.
        if (listeners.isEmpty()) logger.removeHandler(handler)
    }

    /**
     * The lambda runs before any level check, so the text is built even when SEVERE is filtered
     * out; the call resolves to the vararg overload with no objects.
     */
    fun error(msg: () -> String) {
        error(msg = msg())
    }

    fun info(msg: () -> String) {
        info(msg())
    }

    fun warning(msg: () -> String) {
        warning(msg())
    }

    fun fine(msg: () -> String) {
        // With only msg given, the single-String overload is preferred over the vararg one.
        fine(msg = msg())
    }

    fun finer(msg: () -> String) {
        finer(msg())
    }

    fun finest(msg: () -> String) {
        finest(msg = msg())
    }

    fun fine(msg: String) {
        logger.log(Level.FINE, msg)
    }

    fun finer(msg: String) {
        logger.log(Level.FINER, msg)
    }

    fun finest(msg: String) {
        logger.log(Level.FINEST, msg)
    }

    fun info(msg: String) {
        logger.log(Level.INFO, msg)
    }

    fun warning(msg: String) {
        logger.log(Level.WARNING, msg)
    }

    fun error(msg: String, vararg objects: Any?) {
        logger.log(Level.SEVERE, msg, objects)
    }

    fun fine(msg: String, vararg objects: Any?) {
        logger.log(Level.FINE, msg, objects)
    }

    fun finer(msg: String, vararg objects: Any?) {
        logger.log(Level.FINER, msg, objects)
    }

    fun finest(msg: String, vararg objects: Any?) {
        logger.log(Level.FINEST, msg, objects)
    }

    fun info(msg: String, vararg objects: Any?) {
        logger.log(Level.INFO, msg, objects)
    }

    fun warning(msg: String, vararg objects: Any?) {
        logger.log(Level.WARNING, msg, objects)
    }

    fun setLevel(level: Level) {
        logger.level = level
    }

    fun error(ex: Throwable, msg: String, vararg objects: Any?) {
        // Checking first avoids building a record the Logger would drop; the record is built by
        // hand because no Logger.log overload takes both a Throwable and parameters.
        if (logger.isLoggable(Level.SEVERE)) {
            val logRecord = LogRecord(Level.SEVERE, msg)
            logRecord.thrown = ex
            logRecord.parameters = objects
            // A hand-built LogRecord has no logger name until it is set here.
            logRecord.loggerName = logger.name
            logger.log(logRecord)
        }
    }

    fun error(ex: Throwable, msg: () -> String) {
        error(ex, msg())
    }

    fun toggleParentHandlers() {
        // This sets the flag to false on every call rather than flipping it, so records stop going
        // to parent loggers' handlers.
        logger.useParentHandlers = false
    }

    @Keep
    companion object {

        @Keep
        @JvmStatic
        fun getLogger(className: String): JedAILogger {
            if (LoggerRegistry.instance == null) {
                LoggerRegistry.instance = LoggerRegistry()
            }
            val loggerCache = LoggerRegistry.instance!!
            var logger = loggerCache.loggers[className]
            if (logger == null) {
                logger = JedAILogger(className)
                // Another thread may have registered a logger for this name meanwhile.
                val existing = loggerCache.loggers.putIfAbsent(className, logger)
                // putIfAbsent returns the value already stored, so the fresh instance is dropped
                // and every caller shares the first one registered.
                if (existing != null) {
                    logger = existing
                }
            }
            return logger
        }

        @Keep
        @JvmStatic
        fun getLogger(clazz: Class<*>): JedAILogger {
            // Keys on the fully qualified name, so passing a class and passing its name string
            // return the same instance.
            return getLogger(clazz.getName())
        }
    }
}
