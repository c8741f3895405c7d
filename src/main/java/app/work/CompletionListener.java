package app.work;

import model.WorkSpecId;

/**
 * Told when the work for an id has finished, and whether it should run again.
 */
public interface CompletionListener {
    void onCompleted(WorkSpecId id, boolean needsReschedule);
}
