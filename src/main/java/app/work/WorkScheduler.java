/*
 * Contract for schedulers that schedule work items and cancel them by id.
 */
package app.work;

import model.WorkItem;

public interface WorkScheduler {
   boolean hasLimitedSlots();

   void cancel(String workSpecId);

   void schedule(WorkItem... workItems);
}
