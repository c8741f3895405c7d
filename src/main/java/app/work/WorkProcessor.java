package app.work;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.WorkDatabase;
import androidx.work.t_2;

import futures.ResultFuture;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import model.WorkItem;
import model.WorkSpecId;

/**
 * Starts work for a stored work spec on the background executor and reports its completion to the
 * listeners on the main thread.
 */
public final class WorkProcessor implements CompletionListener {
    public final WorkDatabase database;
    public final Executor backgroundExecutor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final List<CompletionListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> running = new HashSet<>();

    public WorkProcessor(WorkDatabase database, Executor backgroundExecutor) {
        this.database = database;
        this.backgroundExecutor = backgroundExecutor;
    }

    // Returns false when the spec is unknown (completion is then reported without reschedule) or already running.
    public boolean startWork(WorkSpecId id, Callable<Boolean> work) {
        WorkItem spec = (WorkItem) new WorkSpecListCallable(this, new ArrayList(), id.workSpecId).call();
        if (spec == null) {
            t_2.d().a("Processor", "Didn't find WorkSpec for id " + id);
            mainHandler.post(new DeferredRunnable(this, id));
            return false;
        }
        synchronized (running) {
            if (!running.add(id.workSpecId)) return false;
        }
        ResultFuture<Boolean> future = new ResultFuture<>();
        future.addListener(new ObjectManagerUpdateTask(this, id, future, 0), mainHandler::post);
        backgroundExecutor.execute(() -> {
            try {
                future.set(work.call());
            } catch (Throwable t) {
                future.setException(t);
            }
        });
        return true;
    }

    @Override
    public void onCompleted(WorkSpecId id, boolean needsReschedule) {
        synchronized (running) {
            running.remove(id.workSpecId);
        }
        t_2.d().a("Processor", "Processor " + id + " executed; reschedule = " + needsReschedule);
        for (CompletionListener listener : listeners) listener.onCompleted(id, needsReschedule);
    }
}
