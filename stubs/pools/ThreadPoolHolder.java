// Stand-in for a lazily built fixed thread pool shared by request tasks (also serves util.ThreadPoolHolder).
package pools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.threads.NamedDaemonThreadFactory;

public final class ThreadPoolHolder {
    public final int threads;
    private ExecutorService executor;

    public ThreadPoolHolder(int threads) {
        this.threads = threads;
    }

    public synchronized ExecutorService executor() {
        if (executor == null) executor = Executors.newFixedThreadPool(threads, new NamedDaemonThreadFactory("request-pool", true));
        return executor;
    }
}
