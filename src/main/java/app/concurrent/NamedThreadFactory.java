/*
 * Creates threads through the JDK default factory and then renames each one, so every thread from
 * a given factory carries the same name. Each task is wrapped in PriorityRunnable before the
 * thread is created.
 */
package app.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final String name;

    public NamedThreadFactory(String name) {
        defaultFactory = Executors.defaultThreadFactory();
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = defaultFactory.newThread(new PriorityRunnable(r));
        thread.setName(name);
        return thread;
    }
}
