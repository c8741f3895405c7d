package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.Logger;

import model.WorkSpecId;

/**
 * Holds the work database that the work spec lookups read, and logs the completion of work.
 */
public final class WorkProcessor implements CompletionListener {
    public final WorkDatabase database;

    public WorkProcessor(WorkDatabase database) {
        this.database = database;
    }

    @Override
    public void onCompleted(WorkSpecId id, boolean needsReschedule) {
        Logger.get().debug("Processor", "Processor " + id + " executed; reschedule = " + needsReschedule);
    }
}
