/*
 * Wraps the default executor thread factory and puts a prefix and a space before each new thread's
 * name. For example, prefix "io" turns "pool-1-thread-1" into "io pool-1-thread-1".
 */
package app.threading;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    private final String prefix;
    private final ThreadFactory delegate;

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
        this.delegate = Executors.defaultThreadFactory();
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(runnable);
        newThread.setName(this.prefix + " " + newThread.getName());
        return newThread;
    }
}
