/*
 * Thread factory that gives every new thread the same stored name and daemon setting.
 */
package util.threads;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    public NamedDaemonThreadFactory(String name, boolean daemon) {
        this.threadName = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        String name = this.threadName;
        // A null name fails here, when a thread is created, not when the factory is built.
        Intrinsics.checkNotNullParameter(name, "$name");
        Thread t = new Thread(r, name);
        t.setDaemon(this.daemon);
        return t;
    }
}
